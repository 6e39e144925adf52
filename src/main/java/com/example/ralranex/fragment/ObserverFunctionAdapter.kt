/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * adapters around the same function therefore count as equal observers.
 */
package com.example.ralranex.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function(value) }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false

        // The other object must also expose a function delegate before the delegates can be
        // compared.
        if (other !is FunctionAdapter) return false

        if (this.functionDelegate != other.functionDelegate) return false

        return true
    }

    override fun hashCode(): Int { return functionDelegate.hashCode() }

}
