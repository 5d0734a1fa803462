package com.solnevik.multitype

/**
 * A simple implementation of [Linker].
 *
 * Returns 0 no matter what item you are.
 *
 * @param T The item data type.
 */
class DefaultLinker<T> : Linker<T> {

    /**
     * Ignores position and item; every item resolves to binder index 0.
     */
    override fun index(position: Int, item: T) = 0
}
