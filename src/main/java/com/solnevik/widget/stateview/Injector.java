/*
 * Points a ConstraintLayout's children at a replacement container instead of the view with
 * originID. The replacement gets the fixed id R.id.root_id, and every child constraint that named
 * originID is rewritten in place to that id. For any other kind of ViewGroup nothing changes, and
 * newView keeps its id.
 */
package com.solnevik.widget.stateview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.widget.R;

class Injector {

    public static void changeChildrenConstraints(ViewGroup target, FrameLayout newView, @IdRes int originID) {
        //把target子View中指向originID的约束改为指向newView
        if (target instanceof ConstraintLayout) {
            @IdRes
            final int new_id = R.id.root_id;
            newView.setId(new_id);
            final ConstraintLayout cl = (ConstraintLayout) target;
            final int count = cl.getChildCount();
            View child;
            ConstraintLayout.LayoutParams lp;
            // The params are edited in place, and this method does not itself request a new
            // layout.
            for (int i = 0; i < count; i++) {
                child = cl.getChildAt(i);
                // The cast relies on every child of the ConstraintLayout carrying
                // ConstraintLayout.LayoutParams.
                lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                // A matching circle constraint skips all the edge checks below, so a child that
                // orbits originID keeps any edge constraints that also name it.
                if (lp.circleConstraint == originID) {
                    lp.circleConstraint = new_id;
                } else {
                    // On each side, only the first matching anchor is retargeted: leftToLeft is
                    // checked before leftToRight, startToStart before startToEnd.
                    if (lp.leftToLeft == originID) {
                        lp.leftToLeft = new_id;
                    } else if (lp.leftToRight == originID) {
                        lp.leftToRight = new_id;
                    }
                    if (lp.rightToLeft == originID) {
                        lp.rightToLeft = new_id;
                    } else if (lp.rightToRight == originID) {
                        lp.rightToRight = new_id;
                    }
                    if (lp.startToStart == originID) {
                        lp.startToStart = new_id;
                    } else if (lp.startToEnd == originID) {
                        lp.startToEnd = new_id;
                    }
                    if (lp.endToStart == originID) {
                        lp.endToStart = new_id;
                    } else if (lp.endToEnd == originID) {
                        lp.endToEnd = new_id;
                    }


                    if (lp.topToTop == originID) {
                        lp.topToTop = new_id;
                    } else if (lp.topToBottom == originID) {
                        lp.topToBottom = new_id;
                    }

                    if (lp.bottomToTop == originID) {
                        lp.bottomToTop = new_id;
                    } else if (lp.bottomToBottom == originID) {
                        lp.bottomToBottom = new_id;
                    }

                    if (lp.baselineToBaseline == originID) {
                        lp.baselineToBaseline = new_id;
                    }
                }
            }
        }

    }
}
