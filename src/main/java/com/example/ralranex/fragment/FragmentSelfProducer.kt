/*
 * Function0 that returns, unchanged, the Fragment it was constructed with on every call.
 */
package com.example.ralranex.fragment

import androidx.fragment.app.Fragment

private class FragmentSelfProducer(
    val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
