/*
 * A collapsible wallet card. Tapping the header animates the arrow and shows or hides the content
 * area. The setters put caller-formatted text into the balance, unit, withdrawal and turnover
 * views, and currencyFlagView exposes the flag image so the caller can fill it.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ralranex.databinding.LayoutExpandableWalletBinding

class ExpandableWallet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutExpandableWalletBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Starts false. Each tap reads it to choose the arrow angle and the visibility, then flips it.
     */
    private var isExpanded = false

    val currencyFlagView: AppCompatImageView get() = binding.acivCurrencyFlag

    init {
        // Tapping the header rotates the arrow and toggles the content section
        binding.clHeader.setOnClickListener {
            binding.apply {
                // The rotation is absolute, not relative: 180 when expanding and 0 when
                // collapsing. Repeated taps therefore move between two fixed angles instead of
                // adding up.
                acivArrow
                    .animate()
                    .rotation(if (isExpanded) 0f else 180f)
                    .setDuration(300)
                    .start()

                clContent.visibility = if (isExpanded) View.GONE else View.VISIBLE
                isExpanded = !isExpanded
            }
        }
    }

    fun setCurrencyUnit(unitText: String?) {
        // A null unit shows empty text.
        binding.actvCurrencyUnit.text = unitText ?: ""
    }

    fun setAccountBalance(accountBalanceText: String) {
        binding.actvBalanceValue.text = accountBalanceText
    }

    fun setWithdrawalBalance(withdrawalBalanceText: String) {
        binding.ewiWithdrawalBalance.setTitleText(withdrawalBalanceText)
    }

    fun setTurnoverRequired(turnoverRequiredText: String) {
        binding.ewiTurnoverRequired.setTitleText(turnoverRequiredText)
    }
}
