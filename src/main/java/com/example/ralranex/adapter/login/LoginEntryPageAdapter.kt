/*
 * Backs a two-page ViewPager2 with the login form first and registration second, and gives each
 * page the LoginFieldCategory at the matching index of list.
 */
package com.example.ralranex.adapter.login

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.dataObject.login.LoginFieldCategory
import com.example.ralranex.fragment.login.LoginFragment
import com.example.ralranex.fragment.login.RegistrationFragment

class LoginEntryPageAdapter(
    val fragment: Fragment,
    val list: ArrayList<LoginFieldCategory>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // Indexes past the end of list give null through getOrNull. Positions other than 0 and 1
        // fall back to the login page, though getItemCount exposes only two.
        when(position) {
            0 -> {
                fragment = LoginFragment.newInstance(list.getOrNull(0))
            }
            1 -> {
                fragment = RegistrationFragment.newInstance(list.getOrNull(1))
            }
            else -> {
                fragment = LoginFragment.newInstance(list.getOrNull(0))
            }
        }

        return fragment
    }

    override fun getItemCount(): Int {
        return 2
    }
}
