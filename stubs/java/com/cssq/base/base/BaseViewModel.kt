// Stand-in for the maker's base library (com.cssq.base): the base view model.
package com.cssq.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/** The class of the first concrete type argument found up the generic superclass chain of [obj]. */
internal fun typeArgument(obj: Any): Class<*> {
    var c: Class<*> = obj.javaClass
    while (true) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            when (val a = t.actualTypeArguments[0]) {
                is Class<*> -> return a
                is ParameterizedType -> return a.rawType as Class<*>
            }
        }
        c = c.superclass ?: error("${obj.javaClass} names no type argument")
    }
}

/** A view model whose [repository] is an instance of its type argument, made on first read. */
open class BaseViewModel<R> : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy { typeArgument(this).getDeclaredConstructor().newInstance() as R }
}
