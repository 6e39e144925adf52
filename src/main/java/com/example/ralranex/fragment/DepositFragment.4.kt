package com.example.ralranex.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.account.FinancialChannelAdapter
import com.example.ralranex.adapter.account.FinancialMethodAdapter
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.payment.PaymentChannel
import com.example.ralranex.dataObject.payment.deposit.PaymentMethod
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.toDecimalWithAllAfterPoint
import com.example.ralranex.toDisplayString
import com.example.ralranex.isCorrectDecimalDisplayString
import com.example.ralranex.multiply
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositFragment : Fragment() {
    enum class ViewType { CRYPTO, OTHERS, PENDING_DEPOSIT }

    private var _binding: FragmentDepositBinding? = null

    /**
     * Null until setViewType is first called.
     */
    private var currentViewType: ViewType? = null


    private fun setupInfo() {
        _binding?.run {
            val envConfig = viewModel.envConfig
            val playerBalance = viewModel.playerBalance
            // 錢包
            Glide.with(requireContext())
                .load(envConfig?.system?.currencyFlagIconUrl)
                .circleCrop()
                .into(ew.currencyFlagView)
            ew.currencyUnit = envConfig?.system?.currencyDisplay
            ew.accountBalance = "${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.balance.toDisplayString()}"
            ew.withdrawalBalance = getString(R.string.payment_withdrawable_balance, "${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.withdrawableBalance.toDisplayString()}")
            ew.turnoverRequired = getString(R.string.payment_turnover_required, "${envConfig?.system?.currencyDisplay ?: ""} ${playerBalance?.turnoverRequired?.toDisplayString()}")
            ew.visibility = View.VISIBLE
            // 支付方式
            rvDepositMethod.adapter = FinancialMethodAdapter(
                options = viewModel.paymentMethodList,
                listener = object : FinancialMethodAdapter.Listener {
                    override fun onItemSelected(paymentMethod: PaymentMethod) {
                        viewModel.currentPaymentMethod = paymentMethod
                        updateDepositChannel(paymentMethod.paymentChannelList)
                    }
                }
            )
            // Runs after the adapter is attached, so the first method is picked only once a row
            // can exist for it.
            autoSelectFirstDepositMethod(Handler(Looper.getMainLooper()))
            // 存款名字輸入框
            otiDepositorName.setListener(object : OutlinedTextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    viewModel.depositorName = text.toString()
                    checkDepositButtonEnabled()
                }
            })
            // 已經有名字的情況下填入名字且不可修改
            val accountName = viewModel.accountName
            otiDepositorName.setText(accountName)
            // A known account name is filled in and locked. The field stays editable only when the
            // name is empty.
            otiDepositorName.setIsEnabled(accountName.isEmpty())
            // 存款金額輸入框
            otiDepositAmount.setListener(object : OutlinedTextInput.Listener {
                override fun onTextChanged(text: CharSequence?) {
                    // Only text already in display format is validated. Other input is rewritten
                    // through toDecimalWithAllAfterPoint and the cursor moved to the end, with no
                    // error shown for it.
                    if(text.toString().isCorrectDecimalDisplayString()) {
                        // 檢查存款金額是否正確
                        val errorInfo = viewModel.checkDepositAmountValue(requireContext(), text.toString())
                        actvDepositAmountErrorInfo.text = errorInfo
                        actvDepositAmountErrorInfo.visibility = if (errorInfo.isEmpty()) View.GONE else View.VISIBLE
                        otiDepositAmount.setErrorState(errorInfo.isNotEmpty())
                        // 實際存款金額
                        val amountText = text.toString()
                        if (amountText.isEmpty()) {
                            otiActualDepositAmount.clear()
                        } else {
                            // Actual amount is currencyRate × entered amount; for example, rate
                            // 0.5 and amount 200 give 100.
                            otiActualDepositAmount.setText(viewModel.currencyRate.toString().toDecimalWithAllAfterPoint().multiply(amountText).toDecimalWithAllAfterPoint())
                        }
                        // 即時匯率
                        actvRealTimeExchangeRate.text = viewModel.getExchangeRateText(amountText)
                        actvCryptoDepositAmount.text = viewModel.getExchangeRateText(amountText)
                        checkDepositButtonEnabled()
                    } else {
                        otiDepositAmount.setText(text.toString().toDecimalWithAllAfterPoint())
                        otiDepositAmount.setCursorToEnd()
                        checkDepositButtonEnabled()
                    }
                }
            })
            // 貨幣單位
            actvDepositAmountUnit.text = viewModel.envConfig?.system?.currencyDisplay
            // 訂單備註輸入框
            otiUniqueTransactionReference.setListener(object : OutlinedTextInput.Listener {
                override  fun onTextChanged(text: CharSequence?) {
                    viewModel.userRemark = text.toString()
                    // The main and pending remark fields write the same userRemark, so the last
                    // one edited wins. Only this field also rechecks the deposit button.
                    checkDepositInfoSubmitButtonEnabled()
                    checkDepositButtonEnabled()
                }
            })
            // pending deposit 訂單備註輸入框
            clDepositPendingInfo.otiPendingUniqueTransactionReference.setListener(object : OutlinedTextInput.Listener {
                override  fun onTextChanged(text: CharSequence?) {
                    viewModel.userRemark = text.toString()
                    checkDepositInfoSubmitButtonEnabled()
                }
            })
            // 實際存款金額輸入框
            otiActualDepositAmount.setIsEnabled(false)
            actvActualDepositAmountUnit.text = viewModel.envConfig?.system?.currency
            // 實際存款金額說明
            actvActualDepositAmountNote1.text = getString(R.string.payment_deposit_actual_amount_note1, viewModel.brandName, viewModel.currencyRate.toDisplayString())
            // Shows the rate scaled to 100 units; for example, rate 0.01 gives 1.
            actvActualDepositAmountNote2.text =  getString(R.string.payment_deposit_actual_amount_note2, viewModel.envConfig?.system?.currency, viewModel.currencyRate.toString().toDecimalWithAllAfterPoint().multiply("100").toDecimalWithAllAfterPoint())
            // 實際存款金額
            envConfig?.display?.run {
                // A null or false isTruncate hides the actual-amount block. If display itself is
                // null, these views keep their layout visibility.
                if(isTruncate == true) {
                    actvActualDepositAmountTitle.visibility = View.VISIBLE
                    otiActualDepositAmount.visibility = View.VISIBLE
                    actvActualDepositAmountUnit.visibility = View.VISIBLE
                    llcActualDepositAmountCaution.visibility = View.VISIBLE
                } else {
                    actvActualDepositAmountTitle.visibility = View.GONE
                    otiActualDepositAmount.visibility = View.GONE
                    actvActualDepositAmountUnit.visibility = View.GONE
                    llcActualDepositAmountCaution.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Posted to the main looper so the RecyclerView can lay out its rows first. If no row is bound
     * at position 0, or an exception is thrown, nothing is selected and nothing is retried.
     */
    private fun autoSelectFirstDepositMethod(handler: Handler) {
        _binding?.rvDepositMethod?.run {
            handler.post {
                try {
                    // 佈局計算中則重新排入佇列
                    if (isComputingLayout) {
                        autoSelectFirstDepositMethod(handler)
                    } else {
                        (findViewHolderForLayoutPosition(0) as? FinancialMethodAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    private fun updateDepositChannel(channelList: List<PaymentChannel>) {
        _binding?.run {
            // 非加密支付方式且最多一個支付通道時：隱藏支付通道清單，直接設定該通道
            // 否則：顯示支付通道清單並自動選取第一個通道
            if (!viewModel.isCryptoPaymentMethod && channelList.size <= 1) {
                actvDepositChannelTitle.visibility = View.GONE
                rvDepositChannel.visibility = View.GONE
                if (channelList.isNotEmpty()) {
                    toolbar.setRightSecondIconVisible(channelList[0].paymentInstructions)
                    toolbar.setRightSecondIconClickListener {
                        showDepositInstructionsDialog(channelList[0])
                    }
                }
                // Only this branch sets the view type. The crypto branch leaves it to be set
                // elsewhere.
                setViewType(ViewType.OTHERS)
                // 設定通道
                if (channelList.isNotEmpty()) {
                    viewModel.setCurrentChannel(requireContext(), channelList[0])
                }
            } else {
                // The adapter is built once with a copy of the list. Later method changes only
                // swap its data, so the selection listener is kept.
                if (rvDepositChannel.adapter as? FinancialChannelAdapter == null) {
                    rvDepositChannel.adapter = FinancialChannelAdapter(
                        options = ArrayList<PaymentChannel>().apply {
                            addAll(channelList)
                        },
                        listener = object : FinancialChannelAdapter.Listener {
                            override fun onItemSelected(channel: PaymentChannel) {
                                // 設定通道
                                viewModel.setCurrentChannel(requireContext(), channel)
                                // 說明圖示
                                toolbar.setRightSecondIconVisible(channel.paymentInstructions)
                                toolbar.setRightSecondIconClickListener {
                                    showDepositInstructionsDialog(channel)
                                }
                            }
                        }
                    )
                } else {
                    (rvDepositChannel.adapter as FinancialChannelAdapter).updateData(channelList)
                }
                actvDepositChannelTitle.visibility = View.VISIBLE
                rvDepositChannel.visibility = View.VISIBLE
                // Each change of method reselects the first channel of the new list.
                autoSelectFirstDepositChannel(Handler(Looper.getMainLooper()))
            }
        }
    }

    private fun autoSelectFirstDepositChannel(handler: Handler) {
        _binding?.rvDepositChannel?.run {
            handler.post {
                try {
                    // 佈局計算中則重新排入佇列
                    if (isComputingLayout) {
                        autoSelectFirstDepositChannel(handler)
                    } else {
                        (findViewHolderForLayoutPosition(0) as? FinancialChannelAdapter.ViewHolder)?.itemView?.performClick()
                    }
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * The type is recorded even when the binding is gone. PENDING_DEPOSIT only swaps the two
     * containers, so views inside the deposit info keep whatever the previous type set.
     */
    private fun setViewType(type: ViewType) {
        currentViewType = type
        _binding?.run {
            when (type) {
                ViewType.CRYPTO -> {
                    tlExchangeRate.visibility = View.VISIBLE
                    actvActualDepositExchangeRateNote.visibility = View.VISIBLE
                    actvActualDepositAmountNote1.visibility = View.GONE
                    actvActualDepositAmountNote2Title.visibility = View.GONE
                    actvActualDepositAmountNote2.visibility = View.GONE
                    actvCryptoDepositAmountTitle.visibility = View.VISIBLE
                    actvCryptoDepositAmount.visibility = View.VISIBLE
                    actvCryptoDepositLimitInfo.visibility = View.VISIBLE
                    bwiRenewExchangeRate.visibility = View.VISIBLE
                    actvCryptoDepositNote.visibility = View.VISIBLE
                    // 隱藏PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.GONE
                    // 顯示充值資訊
                    clDepositInfo.visibility = View.VISIBLE
                }
                ViewType.OTHERS -> {
                    tlExchangeRate.visibility = View.GONE
                    actvActualDepositExchangeRateNote.visibility = View.GONE
                    actvActualDepositAmountNote1.visibility = View.VISIBLE
                    actvActualDepositAmountNote2Title.visibility = View.VISIBLE
                    actvActualDepositAmountNote2.visibility = View.VISIBLE
                    actvCryptoDepositAmountTitle.visibility = View.GONE
                    actvCryptoDepositAmount.visibility = View.GONE
                    actvCryptoDepositLimitInfo.visibility = View.GONE
                    bwiRenewExchangeRate.visibility = View.GONE
                    actvCryptoDepositNote.visibility = View.GONE
                    // 隱藏PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.GONE
                    // 顯示充值資訊
                    clDepositInfo.visibility = View.VISIBLE
                }
                ViewType.PENDING_DEPOSIT -> {
                    // 隱藏充值資訊
                    clDepositInfo.visibility = View.GONE
                    // 顯示PendingDeposit訂單資訊
                    clDepositPendingInfo.root.visibility = View.VISIBLE
                }
            }
        }
    }

}
