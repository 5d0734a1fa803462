/*
 * Single-method contract for reacting to a back press with a boolean result.
 */
package com.solnevik.common.base;

public interface IFragmentHost {

    boolean onBackPressed();
}
