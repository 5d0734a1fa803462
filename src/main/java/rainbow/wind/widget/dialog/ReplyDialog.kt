/*
 * A reply dialog with a length-capped text box. The constructor inflates the layout and looks up
 * the views, so the chained setters work as soon as the dialog exists. onCreate wires the submit
 * button to pass the typed text to the listener and then dismiss, keeps submit enabled only while
 * text is present, and raises the keyboard when the dialog is shown.
 */
package rainbow.wind.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.solnevik.common.adapter.TextWatcherAdapter
import rainbow.wind.R

class ReplyDialog(context: Context, maxLength: Int = 200) : BottomDialog(context) {

	private var et_reply: EditText? = null

	private var tv_submit: TextView? = null

	init {
		setCancelable(true)
		setCanceledOnTouchOutside(true)
		setContentView(R.layout.dialog_reply)
		et_reply = findViewById(R.id.et_reply)
		// LengthFilter caps the typed or pasted text at maxLength characters, 200 by default.
		et_reply?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
		tv_submit = findViewById(R.id.tv_submit)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		tv_submit?.setOnClickListener {
			val content = et_reply?.text.toString()
			// The listener is lateinit, so setOnSubmitClickListener must be called before the user
			// can tap submit.
			mListener.invoke(content)
			dismiss()
		}

		et_reply?.addTextChangedListener(object : TextWatcherAdapter() {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s == null) {
					return
				}
				// Runs on every edit, so clearing the box disables submit again.
				tv_submit?.isEnabled = s.length > 0
			}
		})

		// Focus the input and open the soft keyboard once the dialog is shown
		setOnShowListener {

			et_reply?.isFocusable = true
			et_reply?.isFocusableInTouchMode = true
			et_reply?.requestFocus()

			val imm = context.getSystemService(
					Context.INPUT_METHOD_SERVICE) as InputMethodManager
			// The request is posted so the keyboard is asked for after the focus change above has
			// been handled.
			et_reply?.post(object : Runnable {
				override fun run() {
					imm.showSoftInput(et_reply, 0)
				}
			})
		}

	}

	/**
	 * Returns this so calls can be chained.
	 */
	fun setHint(s: CharSequence): ReplyDialog {
		et_reply?.hint = s
		return this
	}

	fun setText(s: CharSequence): ReplyDialog {
		et_reply?.setText(s.toString())
		return this
	}

	private lateinit var mListener: (String) -> Unit
	fun setOnSubmitClickListener(listener: (String) -> Unit): ReplyDialog {
		this.mListener = listener
		return this
	}

}
