// Test stand-in for the support library's ActivityCompat, the one call that ARouter's page
// navigation makes (a full build maps it to AndroidX); it starts the page as the library does.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
