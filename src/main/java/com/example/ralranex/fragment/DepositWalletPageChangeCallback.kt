/*
 * Keeps the card pager and the view model in step: each selected page index is marked in a
 * BankCardAdapter and selects the matching binding account.
 */
package com.example.ralranex.fragment

import androidx.viewpager2.widget.ViewPager2
import com.example.ralranex.adapter.BankCardAdapter

internal class DepositWalletPageChangeCallback(
    private val pager: ViewPager2,
    val fragment: DepositFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (pager.adapter as? BankCardAdapter)?.selectedItem(position)
        // This runs even when the adapter is not a BankCardAdapter, so the view model still
        // follows the page index.
        fragment.viewModel.selectPlayerBindingAccount(position)
    }
}
