/*
 * Maps an item and its position to the binder class used for it.
 */
package com.solnevik.multitype

import kotlin.reflect.KClass

fun interface KotlinClassLinker<T : Any> {

    fun index(position: Int, item: T): KClass<out ItemViewBinder<T, *>>
}
