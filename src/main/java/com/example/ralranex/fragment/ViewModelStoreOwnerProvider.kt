/*
 * Function object that calls the given owner producer on every invocation, with no caching.
 */
package com.example.ralranex.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner { return ownerProducer() }
}
