/*
 * Shows short toasts through the context from ContextWrapper.getContext, either at the default
 * position or centred. Each text overload has a string-resource twin that resolves the id with
 * getString first.
 */
package com.solnevik.common.utils

import android.view.Gravity
import android.widget.Toast

import androidx.annotation.StringRes

import com.solnevik.common.ContextWrapper

object ToastHelper {
    fun toast(text: String) {
        val application = ContextWrapper.getContext()
        Toast.makeText(
            application,
            text,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Toast in center
     */
    fun center(text: String) {
        val application = ContextWrapper.getContext()
        val toast = Toast.makeText(
            application,
            text,
            Toast.LENGTH_SHORT
        )
        // Zero offsets keep the toast exactly at the centre gravity.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun toast(@StringRes resId: Int) {
        val application = ContextWrapper.getContext()
        // An unknown resource id makes getString throw before any toast is built.
        Toast.makeText(
            application,
            application.getString(resId),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Center Toast
     * @param resId in strings
     */
    fun center(@StringRes resId: Int) {
        val application = ContextWrapper.getContext()
        val toast = Toast.makeText(
            application,
            application.getString(resId),
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
