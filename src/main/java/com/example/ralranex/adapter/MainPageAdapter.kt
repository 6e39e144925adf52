/*
 * Provides the three pages of a ViewPager2: promotions at position 0, home at 1 and account at 2.
 * The home page is created with the openHomeType given to the constructor, and any other position
 * also falls back to home.
 */
package com.example.ralranex.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.ralranex.dataObject.home.OpenHomeType
import com.example.ralranex.fragment.promotion.PromotionContainerFragment

import ralranex.fragment.account.AccountFragment
import ralranex.fragment.home.HomeFragment

class MainPageAdapter(
    val fragment: Fragment,
    val openHomeType: OpenHomeType
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PromotionContainerFragment.newInstance()
            1 -> HomeFragment.newInstance(openHomeType)
            2 -> AccountFragment.newInstance()
            else -> HomeFragment.newInstance(openHomeType)
        }
    }

    /**
     * The fixed count limits the pager to positions 0 to 2.
     */
    override fun getItemCount(): Int = 3
}
