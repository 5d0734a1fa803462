/*
 * Robolectric test of Injector.changeChildrenConstraints in a ConstraintLayout. Two children hold
 * constraints that point at a generated id, origin, and after the call each of those constraints
 * must point at R.id.root_id instead.
 */
package com.solnevik.widget.stateview

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.widget.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InjectorTest {

    @Test
    fun siblingsAnchoredByStartAndEndFollowTheReplacement() {
        val context = RuntimeEnvironment.getApplication()
        val layout = ConstraintLayout(context)
        val origin = View.generateViewId()
        // sibling uses start-to-end, end-to-start and top-to-bottom, and other uses start-to-start
        // and end-to-end, which makes the five values checked below.
        val sibling = ConstraintLayout.LayoutParams(0, 0).apply { startToEnd = origin; endToStart = origin; topToBottom = origin }
        val other = ConstraintLayout.LayoutParams(0, 0).apply { startToStart = origin; endToEnd = origin }
        layout.addView(View(context), sibling)
        layout.addView(View(context), other)

        // The FrameLayout is the replacement. The assertions read the LayoutParams objects the
        // test kept, so the call must edit them in place.
        Injector.changeChildrenConstraints(layout, FrameLayout(context), origin)

        assertEquals(List(5) { R.id.root_id },
            listOf(sibling.startToEnd, sibling.endToStart, sibling.topToBottom, other.startToStart, other.endToEnd))
    }
}
