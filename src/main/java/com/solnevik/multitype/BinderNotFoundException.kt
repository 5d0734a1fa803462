/*
 * Runtime exception whose message names the given class and asks about its registration.
 */
package com.solnevik.multitype

class BinderNotFoundException(clazz: Class<*>)
    : RuntimeException("Have you registered the ${clazz.name} type and its binder to the adapter or type list?")
