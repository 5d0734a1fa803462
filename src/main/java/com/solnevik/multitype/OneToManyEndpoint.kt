package com.solnevik.multitype

/**
 * Last step of a one-to-many registration: the linker that picks one of the binders per item.
 */
class OneToManyEndpoint<T : Any> internal constructor(
    private val adapter: MultiTypeAdapter,
    private val clazz: Class<T>,
    private val binders: Array<out ItemViewBinder<T, *>>
) {
    fun withKotlinClassLinker(linker: KotlinClassLinker<T>) {
        withJavaClassLinker { position, item -> linker.index(position, item).java }
    }

    private fun withJavaClassLinker(linker: JavaClassLinker<T>) {
        adapter.register(clazz, binders, Linker { position, item ->
            val binderClass = linker.index(position, item)
            binders.indexOfFirst { it.javaClass == binderClass }
        })
    }
}
