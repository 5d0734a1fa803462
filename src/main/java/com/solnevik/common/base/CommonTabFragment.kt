/*
 * Turns resume, pause and user-visible-hint changes into one visible state, which is true only
 * while the fragment is both resumed and hinted visible. Each of these paths goes through
 * dispatchVisibleStateChanged, which calls viewDidAppear or viewDidDisappear only when that
 * combined state flips, so a subclass gets one call per transition.
 */
package com.solnevik.common.base

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

abstract class CommonTabFragment : CommonFragment() {
    private var isResumeState = false
    private var visibleState = false
    override fun onResume() {
        super.onResume()
        isResumeState = true
        dispatchVisibleStateChanged()
    }

    override fun onPause() {
        super.onPause()
        isResumeState = false
        dispatchVisibleStateChanged()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dispatchVisibleStateChanged()
    }

    open fun updateArguments(bundle: Bundle?) {

    }

    private fun dispatchVisibleStateChanged() {
        val currentState = isResumeState && userVisibleHint
        // Events that leave the combined state as it was, such as a hint set to true twice while
        // resumed, fire nothing.
        if (currentState != visibleState) {
            visibleState = currentState
            if (visibleState) {
                viewDidAppear()
            } else {
                viewDidDisappear()
            }

        }
    }

    open fun viewDidAppear() {
        this.view?.visibility = View.VISIBLE
        view?.let {
            ViewCompat.requestApplyInsets(it)
        }
    }

    open fun viewDidDisappear() {
        this.view?.visibility = View.INVISIBLE
    }
}
