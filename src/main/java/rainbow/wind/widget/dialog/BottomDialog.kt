/*
 * Dialog base class that docks its content full width at the bottom of the screen and slides it in
 * and out. onCreate zeroes the decor padding and sets the window's width, height and bottom
 * gravity. Both setContentView overrides keep a reference to the content view, which the
 * animations need. show calls the platform show and then animateUp. dismiss runs animateDown,
 * whose end handler calls dismissSuper to really close the window. mIsAnimating is set only during
 * the exit animation and keeps a second dismiss from starting another one.
 */
package rainbow.wind.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import rainbow.wind.R

open class BottomDialog(context: Context) : Dialog(context, R.style.YUI_Dialog) {

    /**
     * Set by either setContentView override; while it is null, the dialog opens without the slide
     * and dismiss closes it at once.
     */
    internal var mContentView: View? = null

    /**
     * True only from the start to the end of the exit animation; the enter animation never sets
     * it.
     */
    internal var mIsAnimating = false

    private val mAnimationDuration = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set our padding to zero
        if (window != null) {
            val decorView = window!!.decorView
            // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
            decorView?.setPadding(0, 0, 0, 0)
        }

        // size the window manually, so that we appear at the bottom of the screen
        if (window != null) {
            val params = window!!.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window!!.attributes = params
        }
    }

    override fun setContentView(layoutResID: Int) {
        mContentView = LayoutInflater.from(context).inflate(layoutResID, null)
        super.setContentView(mContentView!!)
    }

    override fun setContentView(view: View) {
        mContentView = view
        super.setContentView(mContentView!!)
    }

    /**
     * Animates the dialog as entering the screen from the bottom
     */
    private fun animateUp() {
        if (mContentView == null) {
            return
        }

        // Y runs from 1.0 to 0.0 of the view's own height. A 300 px tall panel therefore starts
        // 300 px below its resting place and rises into it over 200 ms.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        val alpha = AlphaAnimation(0f, 1f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translate)
        animationSet.addAnimation(alpha)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = mAnimationDuration
        animationSet.fillAfter = true
        mContentView?.startAnimation(animationSet)

    }

    /**
     * Animates the dialog as exiting the screen towards the bottom
     */
    private fun animateDown() {
        if (mContentView == null) {
            dismissSuper()
            return
        }

        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f
        )
        val alpha = AlphaAnimation(1f, 0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translate)
        animationSet.addAnimation(alpha)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = mAnimationDuration
        animationSet.fillAfter = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                mIsAnimating = false
                // Posting defers the real dismiss until after this callback returns; any exception
                // it throws is dropped.
                mContentView?.post(Runnable {
                    try {
                        dismissSuper()
                    } catch (ignored: Exception) {
                    }
                })
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        mContentView?.startAnimation(animationSet)
    }

    /**
     * Shows the dialog
     */
    override fun show() {
        // The platform show must run first, calling onCreate on the first show, so the window and
        // content view exist before the animation starts.
        super.show()
        animateUp()
    }

    /**
     * Dismisses the dialog
     */
    override fun dismiss() {
        // Repeated dismiss calls during the exit slide are ignored; the first call's animation
        // still ends in dismissSuper.
        if (mIsAnimating) {
            return
        }
        animateDown()
    }

    /**
     * Calls the superclass to dismiss the dialog, skipping the animation
     */
    fun dismissSuper() {
        super.dismiss()
    }

}
