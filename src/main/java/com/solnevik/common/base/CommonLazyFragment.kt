package com.solnevik.common.base

/**
 * Reports when the page becomes visible to the user (resumed and visible hint set) and when it
 * stops being so; fromLifecycle tells a resume/pause from a visible-hint change.
 */
abstract class CommonLazyFragment : CommonFragment() {
    private var isResumeState = false
    private var visibleState = false
    private var appearCount = 0

    override fun onResume() {
        super.onResume()
        isResumeState = true
        dispatchVisibleStateChanged(true)
    }

    override fun onPause() {
        super.onPause()
        isResumeState = false
        dispatchVisibleStateChanged(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchVisibleStateChanged(false)
    }

    private fun dispatchVisibleStateChanged(fromLifecycle: Boolean) {
        val currentState = isResumeState && userVisibleHint
        if (currentState == visibleState) return
        visibleState = currentState
        if (visibleState) {
            appearCount++
            viewDidAppear(fromLifecycle, appearCount == 1)
        } else {
            viewDidDisappear(fromLifecycle, appearCount == 1)
        }
    }

    abstract fun viewDidAppear(fromLifecycle: Boolean, isFirst: Boolean)

    abstract fun viewDidDisappear(fromLifecycle: Boolean, isFirst: Boolean)
}
