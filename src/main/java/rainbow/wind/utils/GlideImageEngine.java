/*
 * Image loader for the image browser library that loads each URL into the given ImageView with
 * Glide; the progress view argument is not used.
 */
package rainbow.wind.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView) {
        /*使用Glide加载图片*/
        Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
