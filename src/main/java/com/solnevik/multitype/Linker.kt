package com.solnevik.multitype

import androidx.annotation.IntRange

/**
 * This interface helps you guide the index based on the given item.
 *
 * @param T The item data type.
 */
fun interface Linker<T> {
    /**
     * Get the index of [ItemViewBinder] by a given data item.
     *
     * @param item the instance of data item.
     * @return the index of the [ItemViewBinder].
     */
    @IntRange(from = 0)
    fun index(position: Int, item: T): Int
}
