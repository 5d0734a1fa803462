package com.solnevik.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class YUIKeyboardHelper {
    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Focuses the field and opens the soft keyboard for it. With delay the keyboard is asked for a
     * moment later, so a screen that is still being laid out can take it.
     */
    public static void showKeyboard(final EditText editText, boolean delay) {
        editText.requestFocus();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        if (delay) {
            editText.postDelayed(show, 200);
        } else {
            show.run();
        }
    }

    public static void hideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
