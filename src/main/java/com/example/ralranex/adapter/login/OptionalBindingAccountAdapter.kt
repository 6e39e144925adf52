/*
 * Builds one account-binding page for each FinancialType in list, in list order, choosing the
 * bank, crypto or e-wallet registration fragment.
 */
package com.example.ralranex.adapter.login

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.fragment.login.RegistrationBankV3Fragment
import com.example.ralranex.fragment.login.RegistrationCryptoV3Fragment
import com.example.ralranex.fragment.login.RegistrationEWalletV3Fragment

class OptionalBindingAccountAdapter(
    val fragment: Fragment,
    val list: ArrayList<FinancialType>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // This when has no else, so it must cover every FinancialType value to compile. A type
        // listed twice produces two pages of that kind.
        return when(list[position]) {
            FinancialType.BANK -> RegistrationBankV3Fragment.newInstance()
            FinancialType.CRYPTO -> RegistrationCryptoV3Fragment.newInstance()
            FinancialType.E_WALLET -> RegistrationEWalletV3Fragment.newInstance()
        }
    }
}
