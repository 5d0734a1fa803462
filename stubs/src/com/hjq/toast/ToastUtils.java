// Stand-in for hjq ToastUtils (com.hjq.toast), which is not served here: shows platform Toasts.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;

    /** Must be called before any toast is shown, as the library requires. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }
}
