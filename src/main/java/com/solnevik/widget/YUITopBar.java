/*
 * setTitle creates the centred title view once and afterwards only changes its text. Each button
 * call places the new button beside the last one on the same side through RelativeLayout rules.
 * Buttons on the left therefore grow rightwards and those on the right grow leftwards, in call
 * order. The two chains are tracked separately by the id of their last button.
 */
package com.solnevik.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevik.widget.alpha.YUIAlphaImageButton;

/**
 * A bar with a centred title, buttons added from the left edge inwards and from the right edge
 * inwards. Every button gets the id it is added with, so screens can find it again.
 */
public class YUITopBar extends RelativeLayout {
    private TextView mTitle;
    /**
     * NO_ID means the side is still empty, so the next button there is pinned to the edge.
     */
    private int mLastLeftId = View.NO_ID;
    private int mLastRightId = View.NO_ID;

    public YUITopBar(Context context) {
        super(context);
    }

    private int dp(int value) {
        // Truncates rather than rounds; for example, 12dp at density 2.625 gives 31px, not 32.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public TextView setTitle(String title) {
        // Created on the first call only, so later calls reuse the same view.
        if (mTitle == null) {
            mTitle = new TextView(getContext());
            // The value is in scaled pixels, the default unit of setTextSize.
            mTitle.setTextSize(17);
            mTitle.setTextColor(0xFF333333);
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTitle.setSingleLine();
            mTitle.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitle, lp);
        }
        mTitle.setText(title);
        return mTitle;
    }

    private YUIAlphaImageButton imageButton(int drawableRes) {
        YUIAlphaImageButton button = new YUIAlphaImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setBackground(null);
        button.setPadding(dp(12), 0, dp(12), 0);
        return button;
    }

    public YUIAlphaImageButton addLeftImageButton(int drawableRes, int id) {
        YUIAlphaImageButton button = imageButton(drawableRes);
        // The returned id becomes the anchor for the next left button.
        mLastLeftId = add(button, id, mLastLeftId, ALIGN_PARENT_LEFT, RIGHT_OF);
        return button;
    }

    public YUIAlphaImageButton addRightImageButton(int drawableRes, int id) {
        YUIAlphaImageButton button = imageButton(drawableRes);
        mLastRightId = add(button, id, mLastRightId, ALIGN_PARENT_RIGHT, LEFT_OF);
        return button;
    }

    public Button addRightTextButton(int stringRes, int id) {
        return addRightTextButton(getResources().getString(stringRes), id);
    }

    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setBackground(null);
        // TextView's min width and View's minimum width are separate values, and both must be zero
        // for the button to wrap short text.
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        mLastRightId = add(button, id, mLastRightId, ALIGN_PARENT_RIGHT, LEFT_OF);
        return button;
    }

    /** Adds the button next to the last one on its side, or at the edge; returns its id. */
    private int add(View button, int id, int lastId, int edgeRule, int nextToRule) {
        // The id should be a real id that is unique within the bar; the next button on this side
        // is anchored to it by RIGHT_OF or LEFT_OF.
        button.setId(id);
        // Full bar height, so the button's touch area spans the bar.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (lastId == View.NO_ID) lp.addRule(edgeRule);
        else lp.addRule(nextToRule, lastId);
        addView(button, lp);
        return id;
    }
}
