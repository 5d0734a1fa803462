/*
 * Supplies the Animator that shows or hides a given view.
 */
package com.solnevik.widget.stateview;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator showAnimation(View view);

    Animator hideAnimation(View view);
}
