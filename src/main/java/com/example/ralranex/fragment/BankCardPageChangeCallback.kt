/*
 * Keeps the card pager's adapter highlight and the view model's selected binding account in step
 * whenever a page is selected.
 */
package com.example.ralranex.fragment

import androidx.viewpager2.widget.ViewPager2

import com.example.ralranex.adapter.BankCardAdapter

internal class BankCardPageChangeCallback(
    private val pager: ViewPager2,
    private val fragment: WithdrawalFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (pager.adapter as? BankCardAdapter)?.selectedItem(position)
        // The same position indexes both the adapter and the view model, so their card lists must
        // share one order.
        fragment.viewModel.selectPlayerBindingAccount(position)
    }
}
