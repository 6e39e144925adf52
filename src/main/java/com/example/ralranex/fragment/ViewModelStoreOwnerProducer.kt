/*
 * Function0 that calls the wrapped producer on every invoke and returns whatever
 * ViewModelStoreOwner it gives.
 */
package com.example.ralranex.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
