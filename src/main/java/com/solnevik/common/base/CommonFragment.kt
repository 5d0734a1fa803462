/*
 * Subclasses supply only a layout resource, and onCreateView inflates it as the fragment's view.
 */
package com.solnevik.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutRes() as the fragment's view.
 */
abstract class CommonFragment : Fragment() {

    abstract fun getLayoutRes(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }
}
