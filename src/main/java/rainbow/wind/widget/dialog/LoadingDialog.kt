/*
 * Plain dialog showing a layout with one text label that setLoading changes.
 */
package rainbow.wind.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import rainbow.wind.R

/**
 * Loading dialog with a text message
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.YUI_Dialog) {

    private var tv_loading: TextView

    init {
        setContentView(R.layout.dialog_loading)
        // Non-null from here on, so setLoading can be called any time after construction.
        tv_loading = findViewById(R.id.tv_loading)
    }

    fun setLoading(text: String) {
        tv_loading.text = text
    }

}
