package com.example.ralranex.component

import android.content.Context
import android.view.LayoutInflater
import com.example.ralranex.dataObject.envConfig.EnvConfigSystem
import com.example.ralranex.dataObject.promotion.Rule
import com.example.ralranex.databinding.BottomSheetDialogPromotionBinding
import com.example.ralranex.toDisplayString
import com.example.ralranex.toDoubleValue
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet for applying to a deposit promotion: the most that may be applied (amount, from the
 * server), the turnover multiplier of the rule's first bonus level, and the amount to apply, which
 * starts at the most and can be lowered only when the rule allows a partial application.
 */
class PromotionBottomSheetDialog(
    context: Context,
    private val amount: Double,
    rule: Rule,
    envConfigSystem: EnvConfigSystem?,
    private val listener: Listener
) : BottomSheetDialog(context) {

    private val binding = BottomSheetDialogPromotionBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        val currency = envConfigSystem?.currencyDisplay.orEmpty()

        binding.actvTitle.text = rule.displayName ?: rule.name.orEmpty()
        binding.actvApplicationLimit.text = "$currency ${amount.toDisplayString()}".trim()
        binding.actvTurnoverRequirement.text =
            rule.conditionBonusSettings?.firstOrNull()?.let { "x${it.wagerRequirementMultiplier.toDisplayString()}" } ?: "-"

        binding.otiApplyAmount.apply {
            setCurrencyFilter(true, amount.toDisplayString())
            setText(amount.toDisplayString())
            setIsEnabled(rule.conditionDepositPartialApply == true)
            setListener { setErrorState(false) }
        }

        binding.acivClose.setOnClickListener { dismiss() }
        binding.actvAllowedGames.setOnClickListener { listener.onClickAllowedGames() }
        binding.actvApply.setOnClickListener {
            // Only an amount above zero and within the limit is applied.
            val applyAmount = binding.otiApplyAmount.text.toDoubleValue()
            if (applyAmount == null || applyAmount <= 0.0 || applyAmount > amount) {
                binding.otiApplyAmount.setErrorState(true)
            } else {
                dismiss()
                listener.onClickApply(applyAmount)
            }
        }
    }

    interface Listener {
        fun onClickAllowedGames()
        fun onClickApply(amount: Double)
    }
}
