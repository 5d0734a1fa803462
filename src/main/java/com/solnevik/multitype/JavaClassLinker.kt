package com.solnevik.multitype

/**
 * This interface helps you to guide [Class] from an given item.
 *
 * This is useful when you have some different types of ViewHolder which map to only a Java class
 * simultaneously.
 *
 * @param T The item data type.
 */
fun interface JavaClassLinker<T : Any> {

   /**
    * Returns a binder class instead of an index; it must bind T.
    */
   fun index(position: Int, item: T):Class<out ItemViewBinder<T, *>>
}
