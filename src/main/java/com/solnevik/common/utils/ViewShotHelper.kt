package com.solnevik.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

object ViewShotHelper {
    /**
     * Draws the view into a bitmap; for a scroll view, its whole content, not only the part on
     * screen. Null when the view has no size yet.
     */
    fun shotView(v: View): Bitmap? {
        val content = (v as? ViewGroup)?.takeIf { it is ScrollView || it is NestedScrollView }?.getChildAt(0) ?: v
        if (content.width <= 0 || content.height <= 0) return null
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)
        return bitmap
    }
}
