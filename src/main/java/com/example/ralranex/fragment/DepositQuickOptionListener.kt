/*
 * Puts the preset amount at the clicked position into the deposit amount input, formatted for
 * display. The position must index into the list.
 */
package com.example.ralranex.fragment

import com.example.ralranex.toDisplayString
import com.example.ralranex.component.QuickOption
import com.example.ralranex.databinding.FragmentDepositBinding

//快捷金額選擇
class DepositQuickOptionListener(
    private val binding: FragmentDepositBinding,
    private val list: ArrayList<Double>
) : QuickOption.Listener {
    override fun onOptionClicked(position: Int) {
        binding.otiDepositAmount.setText(list[position].toDisplayString())
    }
}
