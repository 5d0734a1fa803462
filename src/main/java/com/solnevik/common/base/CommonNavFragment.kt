/*
 * A CommonFragment and IFragmentHost whose back press handler always returns false.
 */
package com.solnevik.common.base

abstract class CommonNavFragment : CommonFragment(), IFragmentHost {

    override fun onBackPressed(): Boolean {
        return false
    }
}
