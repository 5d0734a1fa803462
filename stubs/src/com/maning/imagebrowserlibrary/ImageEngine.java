// Stand-in for MNImageBrowser 1.2 (com.maning.imagebrowserlibrary), which is not served here.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loads one image of the browser; progressView may be shown while it loads. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
