package com.solnevik.multitype

/**
 * Second step of a one-to-many registration: the binders of the class.
 */
class OneToManyFlow<T : Any> internal constructor(
    private val adapter: MultiTypeAdapter,
    private val clazz: Class<T>
) {
    fun to(vararg binders: ItemViewBinder<T, *>) = OneToManyEndpoint(adapter, clazz, binders)
}
