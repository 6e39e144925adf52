package com.example.ralranex.fragment

import android.os.CountDownTimer
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.ralranex.R
import com.example.ralranex.component.ButtonWithIcon
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.payment.deposit.DepositResult
import com.example.ralranex.fragment.profile.ProfileContainerFragment
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.toPx
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

// Deposit page: verification code input, countdown timers, bank card add and delete,
// upload and deposit result handling, and navigation to the profile page.
@AndroidEntryPoint
class DepositFragment : BaseFragment() {



    /**
     * Builds the verification-code input for changing a bank card. Each edit stores the code and
     * re-checks whether the card data is complete. Its sub button shows a countdown until the code
     * may be requested again.
     */
    private fun generateMailVerificationTextInput(): TextInput {
        return TextInput(
            requireContext(),
            icon = R.drawable.code_thin,
            hint = getString(R.string.enter_verification_code),
            desc = getString(R.string.enter_verification_code)
        ).also { textInput ->
            textInput.setListener(object : TextInput.Listener {
                override fun onTextChanged(inputValue: CharSequence) {
                    // The code must be stored before the completeness check, because the check
                    // reads the stored value.
                    getViewModel().setMailVerificationCodeForModifyingBankCard(inputValue.toString())
                    getViewModel().checkModifyingBankCardDataComplete(requireContext())
                }
            })

            val getCode = getString(R.string.common_get_code)

            textInput.showSubButton(subButtonText = getCode) {
                // The observer is tied to viewLifecycleOwner, so it stops receiving results once
                // the fragment's view is destroyed.
                getViewModel().mailVerificationCode.observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is Result.APIException -> {
                            dismissLoading()
                            getDialogHelper().showErrorMessage(requireContext(), message = result.exception.message)
                        }
                        is Result.Error -> {
                            dismissLoading()
                            handleApiErrorResult(result)
                        }
                        is Result.Loading -> {
                            showLoading()
                        }
                        is Result.Success -> {
                            dismissLoading()
                            // The countdown starts only when the result carries an expire time;
                            // without one the sub button keeps its current state.
                            result.data?.clickExpireTime?.let { expireTime ->
                                startCountDownTimer(textInput, getCode, expireTime)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }


            // Full width with a 12 dp top margin.
            textInput.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).also { lparam ->
                lparam.topMargin = 12.toPx()
            }
        }
    }

    private fun startCountDownTimer(textInput: TextInput, getCode: String, clickExpireTime: String) {
        try {
            // The expire time must match this pattern, offset included. A null parse result
            // returns before the button is touched; a ParseException re-enables it below.
            val expireTime = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)?.time ?: return

            textInput.setSubButtonEnabled(false)
            // A past expire time gives zero or a negative value, and CountDownTimer then goes
            // straight to onFinish, so the button is re-enabled at once.
            val millisInFuture = expireTime - System.currentTimeMillis()
            // Keeps the sub button disabled until the expire time is reached
            object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction: 59999 ms left shows "59s".
                    textInput.setSubButtonText("${millisUntilFinished / 1000}s")
                }

                override fun onFinish() {
                    textInput.setSubButtonText(getCode)
                    textInput.setSubButtonEnabled(true)
                }
            }.start()

        } catch (e: ParseException) {
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    private fun startCountDownTimer(buttonWithIconView: ButtonWithIcon, title: String, clickExpireTime: String) {
        try {
            val expireTime = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime)?.time ?: return

            // Any running exchange-rate timer is stopped before a new one starts, so only one
            // timer at a time drives this button.
            getViewModel().stopExchangeRateTimer()
            buttonWithIconView.setIsEnabled(false)
            val millisInFuture = expireTime - System.currentTimeMillis()
            // Keeps the button disabled until the expire time is reached
            val timer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    buttonWithIconView.setTitle("$title (${millisUntilFinished / 1000}s)")
                }

                override fun onFinish() {
                    buttonWithIconView.setTitle(title)
                    buttonWithIconView.setIsEnabled(true)
                }
            }.start()
            // The view model keeps this timer so it can be stopped later.
            getViewModel().setExchangeRateTimer(timer)
        } catch (e: ParseException) {
            // On a parse failure the button is enabled so the user is not locked out.
            buttonWithIconView.setIsEnabled(true)
            e.printStackTrace()
        }
    }

    private fun addBankCard() {
        getViewModel().addBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(
                        requireContext(),
                        message = it.exception.message
                    )
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)

                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // The add dialog is released before the list reloads, and loading is dismissed
                    // last.
                    releaseAddingWalletAccountDialog()

                    // Player info is reloaded only when the view model has no account name yet.
                    if (getViewModel().accountName.isEmpty()){
                        reloadPlayerInfo()
                    }

                    reloadBindingAccountList()
                    dismissLoading()
                }
                else -> {
                }
            }
        }

    }

    private fun deleteBankCard() {
        getViewModel().deleteBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)

                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // The delete dialog is released before the bound account list reloads.
                    releaseDeletingWalletAccountDialog()
                    reloadBindingAccountList()
                    dismissLoading()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The dialog button closes the dialog before opening the profile page.
     */
    private fun showPhoneOrMailVerificationDialog() {
        getDialogHelper().showErrorMessage(
            requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            buttonText = getString(R.string.button_redirect_to_profile_page),
            buttonOnClick = {
                it.dismiss()
                gotoProfilePage()
            }
        )
    }

    /**
     * Adds the profile page over the home container.
     */
    private fun gotoProfilePage() {
        getFragmentHelper().addFragment(
            requireActivity(),
            R.id.cl_home_container,
            ProfileContainerFragment.newInstance()
        )
    }

    /**
     * With no request number an empty string is sent.
     */
    private fun uploadDepositPhoto(depositRequestNo: String = "") {
        getViewModel().uploadFile(depositRequestNo).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()

                    getDialogHelper().showSuccessMessage(requireContext(), message = getString(R.string.payment_upload_succeed))
                    // Re-checks whether deposit may proceed now that the photo is uploaded.
                    checkDepositButtonEnabled()
                }
                else -> {
                }
            }
        }
    }

    private fun deposit() {
        getViewModel().deposit().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    getDialogHelper().showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)

                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    dismissLoading()

                    val data = it.data
                    val depositType = data?.depositType
                    // A success with no data or no deposit type is shown as an error with no
                    // message, and nothing else runs.
                    if (data == null || depositType == null) {
                        getDialogHelper().showErrorMessage(requireContext(), message = null)
                        return@observe
                    }

                    // The uploaded bitmap is cleared only once a usable deposit result has
                    // arrived.
                    getViewModel().setUploadFileBitmap(null)
                    when (depositType) {
                        DepositResult.Type.LINK -> {
                            getDialogHelper().showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                messageContent = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                btnOnClick = {
                                }
                            )
                            // The browser opens after the dialog is shown; a null link opens
                            // nothing.
                            data.depositLink?.let { it1 -> openBrowser(it1) }
                        }
                        DepositResult.Type.ACCOUNT, DepositResult.Type.E_WALLET    -> {
                            getDialogHelper().showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                messageContent = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                btnOnClick = {
                                }
                            )

                            // Only ACCOUNT and E_WALLET deposits refresh the pending deposit data;
                            // CRYPTO only shows the dialog.
                            fetchPendingDepositData()
                        }
                        DepositResult.Type.CRYPTO                               -> {
                            getDialogHelper().showMessage(
                                requireContext(),
                                getString(R.string.payment_deposit_information),
                                messageContent = getString(R.string.payment_deposit_hint) + "(No: ${data.depositRequestNo ?: ""})",
                                btnOnClick = {
                                }
                            )
                        }
                        else                                                    -> {
                        }
                    }

                }
                else -> {
                }
            }
        }
    }

}
