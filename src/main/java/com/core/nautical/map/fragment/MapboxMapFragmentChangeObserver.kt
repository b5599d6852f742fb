/*
 * Wraps a plain function as a LiveData Observer that passes each value to it, taking equality and
 * hash from the wrapped function so wrappers around one function match.
 */
package com.core.nautical.map.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@SuppressWarnings("Detekt.MatchingDeclarationName")
private class MapboxMapFragmentChangeObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
