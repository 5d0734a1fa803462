package com.solnevik.widget.textview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A resend button that counts down: start disables it and shows the seconds left ("59s"); at the
 * end its own text comes back and it is enabled again.
 */
public class YUICountDownTextView extends AppCompatTextView {
    private CountDownTimer mTimer;
    private CharSequence mText;

    public YUICountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisInFuture, long countDownInterval) {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%ss", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }
}
