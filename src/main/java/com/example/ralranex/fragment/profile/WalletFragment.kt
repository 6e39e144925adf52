/*
 * Shows the player's bound payment accounts for the account type picked in a spinner, and runs the
 * add, delete and set-as-default flows for them through WalletViewModel. A spinner pick goes to
 * the view model, comes back on selectedBoundAccountLiveData, and is rendered by a BankCardAdapter
 * whose callbacks open dialogs or send requests. Each request returns LiveData of Result, handled
 * the same way: Loading shows a spinner, the other states hide it, and a successful change
 * re-fetches the list. The add and delete dialogs share one layout, show only the fields for the
 * current FinancialType, and append phone or mail verification inputs according to
 * bindingCondition. For bank accounts, the bank list must be fetched before either dialog opens,
 * because both read viewModel.bankList.
 */
package com.example.ralranex.fragment.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.BankCardAdapter
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.GetVerificationCodeInfo
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.envConfig.BindingCondition
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.dataObject.payment.BankCardModifyEvent
import com.example.ralranex.databinding.DialogAddBankCardBinding
import com.example.ralranex.databinding.FragmentWalletBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.profile.WalletViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException

/**
 * Fragment listing and editing the player's bound accounts; most of its state sits in the view
 * model, and the fragment holds only the view binding and the two open dialogs.
 */
@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment() {
    /**
     * Backing view binding: set in onCreateView and cleared in onDestroyView, so it is null
     * whenever the view does not exist.
     */
    private var _binding: FragmentWalletBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; the `!!` throws if it
     * is read outside that window, which is why callbacks read _binding instead.
     */
    private val binding: FragmentWalletBinding get() = _binding!!

    /**
     * Scoped to this fragment, so the selection, the form fields and the cached lists outlive view
     * recreation but not the fragment.
     */
    private val viewModel: WalletViewModel by viewModels()
    /**
     * Dialog currently open for adding an account, kept so a finished request can dismiss it; null
     * when none is open.
     */
    private var addWalletAccountDialog: AlertDialog? = null
    /**
     * Dialog currently open for deleting an account, kept for the same reason as
     * addWalletAccountDialog.
     */
    private var deleteWalletAccountDialog: AlertDialog? = null

    companion object {
        /**
         * Factory with no arguments; all the data the fragment needs comes from the view model.
         */
        fun newInstance(): WalletFragment {
            return WalletFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires listeners and observers first and only then starts the first fetch, so its results are
     * observed from the start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSpinner()
        setupRVItemDecoration()
        setupContactCS()
        setupObservers()
        // Passes false so the first success builds the spinner via updateSpinner; later calls use
        // the default true and only reload the view model's list.
        fetchBindingAccountList(
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the dead view; any callback that arrives later sees
        // _binding as null and returns.
        _binding = null
    }

    private fun setupSpinner() {
        // Each spinner pick is passed on by position; the view model answers through
        // selectedBoundAccountLiveData, observed in setupObservers.
        binding.osFinancialAccount.setListener(object : OutlinedSpinner.Listener {
            override fun onItemSelected(position: Int) {
                viewModel.selectBoundAccount(requireContext(), position)
            }
        })
    }

    private fun setupRVItemDecoration() {
        // 12.toPx() is passed as bottomPX to ItemDecoration for every item in the wallet list.
        val bottom = 12.toPx()
        binding.rvWallets.addItemDecoration(ItemDecoration(bottomPX = bottom))
    }

    private fun setupContactCS() {
        // The contact view only appears when an account type has no bound accounts and adding is
        // not allowed (see setupObservers).
        binding.ccs.setButtonClickListener {
            contactCustomerService()
        }
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, so it is called
     * once per view from onViewCreated.
     */
    private fun setupObservers() {
        viewModel.selectedBoundAccountLiveData.observe(viewLifecycleOwner) { selectedAccount ->
            if (selectedAccount == null) return@observe

            // Shadows the property with a local null-checked copy, so a late emission after
            // onDestroyView returns quietly instead of throwing.
            val binding = _binding ?: return@observe
            val playerBindingAccountList = selectedAccount.playerBindingAccountList
            // Null and empty lists are treated alike; with no accounts the screen still lists them
            // if adding is allowed, otherwise it swaps the list for the contact view.
            if (playerBindingAccountList.isNullOrEmpty()) {
                if (viewModel.canAddCard) {
                    setWalletAdapter(selectedAccount)
                } else {
                    // Hides the list and shows the contact view; setWalletAdapter does the
                    // reverse, so exactly one of the two is visible after either path.
                    binding.rvWallets.isVisible = false
                    binding.ccs.isVisible = true
                }
                return@observe
            }

            setWalletAdapter(selectedAccount)
        }
    }

    /**
     * Builds a fresh adapter for each selection and reads the branch and add-card settings from
     * the view model at that moment; the listener sends card actions back into this fragment.
     */
    private fun setWalletAdapter(selectedAccount: FinancialAccount) {
        val binding = _binding ?: return
        binding.rvWallets.adapter = BankCardAdapter(
            financialAccount = selectedAccount,
            branchDescription = viewModel.branchDescription,
            shouldBankBranchNameFieldShow = viewModel.shouldBankBranchNameFieldShow(),
            canAddCard = viewModel.canAddCard,
            listener = object : BankCardAdapter.Listener {
                override fun onDefaultAccountChanged(
                    account: PlayerBindingAccount,
                    isChecked: Boolean
                ) {
                    // Only a switch turned on triggers a request; turning one off sends nothing,
                    // since the account that becomes default carries the change.
                    if (isChecked) {
                        setAccountAsDefault(account.id)
                    }
                }

                // The account and the DELETE event are stored in the view model before any dialog,
                // because the delete dialog and the delete request both read them from there.
                override fun onDeletionClicked(account: PlayerBindingAccount) {
                    viewModel.selectPlayerBindingAccount(account)
                    viewModel.setCurrentBankCardModifyEvent(BankCardModifyEvent.DELETE)
                    // Bank accounts need the bank list so the dialog can show the bank in its
                    // spinner; crypto and e-wallet go straight to the dialog; other types do
                    // nothing.
                    when (viewModel.bindingAccountType) {
                        FinancialType.BANK -> {
                            fetchBankList(BankCardModifyEvent.DELETE)
                        }
                        FinancialType.CRYPTO -> {
                            showDeletingWalletAccountDialog()
                        }
                        FinancialType.E_WALLET -> {
                            showDeletingWalletAccountDialog()
                        }
                        else -> {}
                    }
                }

                override fun onAddCardClicked() {
                    clickAddingBankCard()
                }
            }
        )

        // Reverses the empty-state branch of setupObservers so the list, not the contact view, is
        // visible.
        binding.ccs.isVisible = false
        binding.rvWallets.isVisible = true
    }

    /**
     * Fetches the bound accounts; isReload picks what happens on success: true refreshes the view
     * model's list after a change, false (first load only) fills and shows the spinner.
     */
    private fun fetchBindingAccountList(isReload: Boolean = true) {
        viewModel.fetchBindingAccountList()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(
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
                        // The reload path relies on the spinner already holding an adapter from
                        // the first load, so only the first call should pass false.
                        if (isReload) {
                            viewModel.reloadBoundAccountList(requireContext())
                        } else {
                            updateSpinner()
                        }
                        dismissLoading()
                    }
                }
            }
    }

    /**
     * Hands the spinner the view model's boundAccountList and reveals it; the spinner stays hidden
     * until this first success.
     */
    private fun updateSpinner() {
        val binding = _binding ?: return
        binding.osFinancialAccount.setAdapter(
            ddlObjList = viewModel.boundAccountList
        )
        binding.osFinancialAccount.isVisible = true
    }

    /**
     * Loads the bank list, then opens the dialog matching event; this is the only route to either
     * dialog for bank accounts, so viewModel.bankList is filled first.
     */
    private fun fetchBankList(event: BankCardModifyEvent) {
        viewModel.fetchBankList()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(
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
                        // ADD and DELETE open their dialogs; any other event just closes the
                        // loading state.
                        when (event) {
                            BankCardModifyEvent.ADD -> {
                                showAddingWalletAccountDialog()
                            }
                            BankCardModifyEvent.DELETE -> {
                                showDeletingWalletAccountDialog()
                            }
                            else -> {}
                        }
                        dismissLoading()
                    }
                }
            }
    }

    /**
     * Adding needs a verified phone or mail, judged by canAddBankCard; otherwise the user is sent
     * toward the profile page.
     */
    private fun clickAddingBankCard() {
        if (viewModel.canAddBankCard()) {
            // The event is stored before either dialog opens, matching the delete path, so the
            // view model knows which operation the shared form is for.
            viewModel.setCurrentBankCardModifyEvent(BankCardModifyEvent.ADD)

            // Same type split as deletion: bank needs the bank list first, crypto and e-wallet
            // open the dialog straight away.
            when (viewModel.bindingAccountType) {
                FinancialType.BANK -> {
                    fetchBankList(BankCardModifyEvent.ADD)
                }
                FinancialType.CRYPTO -> {
                    showAddingWalletAccountDialog()
                }
                FinancialType.E_WALLET -> {
                    showAddingWalletAccountDialog()
                }
                else -> {}
            }
        } else {
            // The error dialog's positive button leads to the profile page, where the phone or
            // mail can be verified.
            showPhoneOrMailVerificationDialog()
        }
    }

    private fun showPhoneOrMailVerificationDialog() {
        dialogHelper.showErrorMessage(
            requireContext(),
            message = getString(R.string.field_label_verify_phone_or_email_first),
            positiveButtonText = getString(R.string.button_redirect_to_profile_page),
            positiveButtonClickListener = {
                it.dismiss()
                gotoProfilePage()
            }
        )
    }

    /**
     * Adds the profile container into the home container rather than replacing this fragment.
     */
    private fun gotoProfilePage() {
        fragmentHelper.addFragment(
            activity = requireActivity(),
            containerResId = R.id.cl_home_container,
            fragment = ProfileContainerFragment.newInstance()
        )
    }

    /**
     * Sends the default-account change; on success it re-fetches the list so the switches show the
     * server's state.
     */
    private fun setAccountAsDefault(accountId: Int) {
        viewModel.setAccountAsDefault(accountId)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(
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
                        // Loading is not dismissed here; the follow-up fetch shows its own loading
                        // and dismisses it on each terminal result.
                        fetchBindingAccountList()
                    }
                }
            }
    }

    /**
     * Builds the add dialog: shows the fields for the current FinancialType, appends verification
     * inputs, stores every edit on the view model, and clears that data when the dialog closes.
     */
    private fun showAddingWalletAccountDialog() {
        val dialog =
            AlertDialog.Builder(
                requireContext(),
                R.style.MessageDialog
            ).create()

        // Inflated with a null parent because the view is handed to the dialog via setView below.
        val viewBinding: DialogAddBankCardBinding = DialogAddBankCardBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )

        // The submit button's enabled state comes only from the view model's LiveData, which
        // follows the completeness checks the form's listeners trigger.
        val addButtonObserver = Observer<Boolean> {
            viewBinding.actvSubmit.isEnabled = it
        }
        // Tied to viewLifecycleOwner, but also removed in the dismiss listener, so observers from
        // dialogs opened earlier do not keep touching their old views.
        viewModel.addBankCardButtonAvailableLiveData.observe(viewLifecycleOwner, addButtonObserver)

        viewBinding.acivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Submit only sends the request; the dialog stays open until addBankCard sees success or
        // Error.
        viewBinding.actvSubmit.setOnClickListener {
            addBankCard()
        }

        // Each type branch shows its own inputs and hides all the others, since the one layout
        // holds bank, crypto and e-wallet fields.
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                viewBinding.acivIcon.setImageResource(R.drawable.card)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.payment_add_bank_account)
                viewBinding.actvTitle.text =
                    getString(R.string.payment_bank_card)

                viewBinding.tiBankName.isVisible = true
                // Choosing a bank stores the position on the view model and then rechecks
                // completeness, the same pattern each text field below follows.
                viewBinding.tiBankName.setContentSpinnerListener(object :
                    TextInput.SpinnerListener {
                    override fun onItemSelected(position: Int) {
                        viewModel.selectBank(position)
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })

                // Fills from viewModel.bankList, which fetchBankList loaded just before this
                // dialog opened.
                viewBinding.tiBankName.setContentSpinnerAdapter(viewModel.bankList)

                viewBinding.tiBranchName.setInnerHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.branchDescription
                    )
                )
                viewBinding.tiBranchName.setOuterHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.branchDescription
                    )
                )
                viewBinding.tiBranchName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        // A null CharSequence becomes the string "null" via toString here, as it
                        // does in the other text listeners.
                        viewModel.branchNameForAddingBankCard = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })
                // Shown or hidden by the view model's rule, matching how BankCardAdapter receives
                // the same flag.
                viewBinding.tiBranchName.isVisible = viewModel.shouldBankBranchNameFieldShow()

                viewBinding.tiAccountNo.isVisible = true
                viewBinding.tiAccountNo.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.accountNoForAddingBankCard = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })

                viewBinding.tiWalletName.isVisible = false
                viewBinding.tiWalletAddress.isVisible = false
                viewBinding.tiEWalletName.isVisible = false
                viewBinding.tiEWalletAddress.isVisible = false
            }
            FinancialType.CRYPTO -> {
                // The icon URL is API_SERVICE_ICON followed by the account image path; the card
                // drawable is used if loading fails.
                Glide.with(requireContext())
                    .load(API_SERVICE_ICON + viewModel.bindingAccountImageUrl)
                    .error(R.drawable.card)
                    .into(viewBinding.acivIcon)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.payment_add_wallet_address)
                // Crypto and e-wallet dialogs use the account type's display name as the title
                // instead of a fixed string.
                viewBinding.actvTitle.text = viewModel.bindingAccountDisplayName

                viewBinding.tiBankName.isVisible = false
                viewBinding.tiBranchName.isVisible = false
                viewBinding.tiAccountNo.isVisible = false

                viewBinding.tiWalletName.isVisible = true
                viewBinding.tiWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletNameForAddingCryptoAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })

                viewBinding.tiWalletAddress.isVisible = true
                viewBinding.tiWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletAddressForAddingCryptoAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })

                viewBinding.tiEWalletName.isVisible = false
                viewBinding.tiEWalletAddress.isVisible = false
            }
            // E-wallet uses its own pair of name and address inputs and view model fields,
            // separate from the crypto ones.
            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(
                        API_SERVICE_ICON + viewModel.bindingAccountImageUrl
                    )
                    .error(R.drawable.card)
                    .into(viewBinding.acivIcon)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.payment_add_e_wallet_address, viewModel.bindingAccountDisplayName)
                viewBinding.actvTitle.text =
                    viewModel.bindingAccountDisplayName

                viewBinding.tiBankName.isVisible = false
                viewBinding.tiBranchName.isVisible = false
                viewBinding.tiAccountNo.isVisible = false
                viewBinding.tiWalletName.isVisible = false
                viewBinding.tiWalletAddress.isVisible = false

                // Listener is attached before the field is shown; either order works because
                // nothing is typed until the dialog is visible.
                viewBinding.tiEWalletName.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletNameForAddingEWalletAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })
                // The view model field set here is walletNameForAddingEWalletAccount, distinct
                // from the crypto walletName field.
                viewBinding.tiEWalletName.isVisible = true

                viewBinding.tiEWalletAddress.setListener(object : TextInput.Listener {
                    override fun onTextChanged(s: CharSequence?) {
                        viewModel.walletAddressForAddingEWalletAccount = s.toString()
                        viewModel.checkModifyingBankCardDataComplete(
                            requireContext()
                        )
                    }
                })
                viewBinding.tiEWalletAddress.isVisible = true
            }
            else -> {}
        }

        // other fields
        generateVerificationFields(
            viewBinding.llcOtherFields,
            viewBinding.tiVerificationTypePicker
        )

        viewBinding.tiAccountName.setListener(object : TextInput.Listener {
            override fun onTextChanged(s: CharSequence?) {
                viewModel.accountNameForAddingBankCard = s.toString()
                viewModel.checkModifyingBankCardDataComplete(
                    requireContext()
                )
            }
        })

        // When the view model already has an account name, it is filled in and locked so every
        // bound account uses that same name; when it is empty, the user types it.
        viewModel.accountName.let {
            if (it.isNotEmpty()) {
                viewBinding.tiAccountName.setText(it)
                viewBinding.tiAccountName.lock()
            }
        }

        dialog.setView(viewBinding.root)
        // Touching outside does not close the dialog; only the close button, or
        // releaseAddingWalletAccountDialog after a request, dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        // Runs on every dismissal path, including the programmatic one, so the button observer is
        // detached and the entered data is cleared each time.
        dialog.setOnDismissListener {
            viewModel.addBankCardButtonAvailableLiveData.removeObserver(addButtonObserver)
            viewModel.clearAddingBankCardData()
        }

        // Saved so addBankCard's results can close this exact dialog.
        addWalletAccountDialog = dialog
        dialog.show()
    }

    /**
     * dismiss() fires the dismiss listener set in showAddingWalletAccountDialog, so this also
     * removes the observer and clears the form data.
     */
    private fun releaseAddingWalletAccountDialog() {
        addWalletAccountDialog?.dismiss()
        addWalletAccountDialog = null
    }

    /**
     * Adds phone and/or mail inputs to the container according to bindingCondition, compared as a
     * string with each BindingCondition's conditionName; NONE or any unmatched value adds nothing.
     */
    private fun generateVerificationFields(
        fieldsContainer: LinearLayoutCompat,
        typePickerTI: TextInput
    ) {
        val bindingCondition = viewModel.bindingCondition
        // MOBILE adds the phone number and its code input; E_MAIL adds the mail and its code
        // input.
        if (bindingCondition == BindingCondition.MOBILE.conditionName) {
            val phoneText = generatePhoneTextInput()
            val verificationText = generatePhoneVerificationTextInput()
            fieldsContainer.addView(phoneText)
            fieldsContainer.addView(verificationText)
        } else if (bindingCondition == BindingCondition.E_MAIL.conditionName) {
            val mailText = generateMailTextInput()
            val verificationText = generateMailVerificationTextInput()
            fieldsContainer.addView(mailText)
            fieldsContainer.addView(verificationText)
        } else if (bindingCondition == BindingCondition.AND.conditionName) {
            val phoneText = generatePhoneTextInput()
            val phoneTextVerificationText = generatePhoneVerificationTextInput()
            val mailText = generateMailTextInput()
            val mailVerificationText = generateMailVerificationTextInput()
            fieldsContainer.addView(phoneText)
            fieldsContainer.addView(phoneTextVerificationText)
            fieldsContainer.addView(mailText)
            fieldsContainer.addView(mailVerificationText)
        } else if (bindingCondition == BindingCondition.OR.conditionName) {
            val phoneText = generatePhoneTextInput().apply {
                this.isVisible = false
            }
            val verificationPhoneText = generatePhoneVerificationTextInput().apply {
                this.isVisible = false
            }
            val mailText = generateMailTextInput().apply {
                this.isVisible = false
            }
            val verificationMailText = generateMailVerificationTextInput().apply {
                this.isVisible = false
            }

            val phoneTitle = getString(R.string.phone)
            val mailTitle = getString(R.string.e_mail)

            // Two picker entries in fixed order, phone at index 0 and mail at index 1, so a picked
            // position maps straight to an icon.
            val pickerItems = mutableListOf<GeneralDDLObject>()
            pickerItems.add(
                GeneralDDLObject(
                    phoneTitle,
                    R.drawable.phone_thin,
                    isSelected = false
                )
            )
            pickerItems.add(
                GeneralDDLObject(
                    mailTitle,
                    R.drawable.mail_thin,
                    isSelected = false
                )
            )

            // The listener compares the picked text with the two titles from getString, so the
            // picker entries and these checks must use the same resource strings.
            typePickerTI.setContentSpinnerListener(object : TextInput.SpinnerListener {
                override fun onItemSelected(position: Int) {
                    // The picker's start icon follows the pick, for example position 1 shows the
                    // mail icon.
                    typePickerTI.setStartIcon(pickerItems[position].iconResId)
                    when (typePickerTI.getContentSpinnerSelectedItemText()) {
                        phoneTitle -> {
                            phoneText.isVisible = true
                            verificationPhoneText.isVisible = true

                            mailText.isVisible = false
                            verificationMailText.isVisible = false
                        }
                        mailTitle -> {
                            phoneText.isVisible = false
                            verificationPhoneText.isVisible = false

                            mailText.isVisible = true
                            verificationMailText.isVisible = true
                        }
                    }

                    // Stores the picked title text itself as the verification type, then rechecks
                    // completeness so the submit button can change with the pick.
                    viewModel.verificationTypeFroModifyingBankCard = typePickerTI.getContentSpinnerSelectedItemText()
                    viewModel.checkModifyingBankCardDataComplete(
                        requireContext()
                    )
                }
            })
            // The adapter is set after the listener, and the picker is shown only for OR; the
            // layout's own visibility covers the other conditions.
            typePickerTI.setContentSpinnerAdapter(pickerItems)
            typePickerTI.isVisible = true

            fieldsContainer.addView(phoneText)
            fieldsContainer.addView(verificationPhoneText)
            fieldsContainer.addView(mailText)
            fieldsContainer.addView(verificationMailText)
        } else if (bindingCondition == BindingCondition.NONE.conditionName) {
        }
    }

    /**
     * Phone input prefilled with viewModel.phoneNumber and locked, so only the bound number can
     * receive a code.
     */
    private fun generatePhoneTextInput(): TextInput {
        val phoneText = TextInput(requireContext()).generatePhoneField(
            hint = getString(R.string.verification_phone_code)
        ).apply {
            setText(viewModel.phoneNumber)
            lock()

            // Full width, sized to content, with a 12.toPx() top margin to space it below the
            // previous field; the other generated inputs use the same layout.
            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 12.toPx()
            layoutParams = lp
        }

        return phoneText
    }

    /**
     * Code input with a side button that requests a phone code; the typed code is stored on the
     * view model and rechecked on every edit.
     */
    private fun generatePhoneVerificationTextInput(): TextInput {
        val verificationPhoneText = TextInput(
            context = requireContext(),
            outerHint = getString(R.string.enter_verification_code),
            iconResId = R.drawable.code_thin,
            innerHint = getString(R.string.enter_verification_code)
        ).apply {
            setListener(object : TextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    viewModel.phoneVerificationCodeForModifyingBankCard = s.toString()
                    viewModel.checkModifyingBankCardDataComplete(
                        requireContext()
                    )
                }
            })
            val btnText = getString(R.string.common_get_code)
            // Each press sends a new request and observes its fresh LiveData; on success the
            // button is disabled until the server's expiry time.
            showSubButton(btnText) {
                viewModel.getPhoneVerificationCode().observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.APIException -> {
                            dismissLoading()
                            dialogHelper.showErrorMessage(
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
                            dismissLoading()
                            // A success without data leaves the button enabled, since no expiry
                            // time is known.
                            it.data?.let { phoneVerificationInfo: GetVerificationCodeInfo ->
                                startCountDownTimer(this, btnText, phoneVerificationInfo.clickExpireTime)
                            }
                        }
                    }
                }
            }

            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 12.toPx()
            layoutParams = lp
        }

        return verificationPhoneText
    }

    /**
     * Mail input prefilled with viewModel.mail and locked, the mail counterpart of
     * generatePhoneTextInput.
     */
    private fun generateMailTextInput(): TextInput {
        val mailText = TextInput(
            context = requireContext(),
            outerHint = getString(R.string.common_verification_mail_code),
            iconResId = R.drawable.mail_thin,
            innerHint = getString(R.string.common_verification_mail_code)
        ).apply {
            setText(viewModel.mail)
            lock()

            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 12.toPx()
            layoutParams = lp
        }

        return mailText
    }

    /**
     * Mail code input, built like the phone one but storing to the mail code field and requesting
     * a mail code.
     */
    private fun generateMailVerificationTextInput(): TextInput {
        val verificationMailText = TextInput(
            context = requireContext(),
            outerHint = getString(R.string.enter_verification_code),
            iconResId = R.drawable.code_thin,
            innerHint = getString(R.string.enter_verification_code)
        ).apply {
            setListener(object : TextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    viewModel.mailVerificationCodeForModifyingBankCard = s.toString()
                    viewModel.checkModifyingBankCardDataComplete(
                        requireContext()
                    )
                }
            })
            val btnText = getString(R.string.common_get_code)
            showSubButton(btnText) {
                // Same flow as the phone button: on success the returned clickExpireTime drives
                // startCountDownTimer.
                viewModel.getMailVerificationCode().observe(viewLifecycleOwner) {
                    when (it) {
                        is Result.APIException -> {
                            dismissLoading()
                            dialogHelper.showErrorMessage(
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
                            dismissLoading()
                            it.data?.let { mailVerificationInfo: GetVerificationCodeInfo ->
                                startCountDownTimer(this, btnText, mailVerificationInfo.clickExpireTime)
                            }
                        }
                    }
                }
            }

            val lp = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 12.toPx()
            layoutParams = lp
        }

        return verificationMailText
    }

    /**
     * Disables the input's side button until clickExpireTime and shows the whole seconds left
     * beside displayText, e.g. 30500 ms left shows "displayText (30)".
     */
    private fun startCountDownTimer(textInput: TextInput, displayText: String, clickExpireTime: String) {
        try {
            // The expiry string is parsed with a pattern that includes milliseconds and a numeric
            // zone offset; any other format throws ParseException, handled below.
            val date = DateHelper.getInstance().parse(
                "yyyy-MM-dd'T'HH:mm:ss.SSS Z",
                clickExpireTime
            )
            // A null parse leaves the button as it was, with no timer.
            if (date == null) return
            val time = date.time
            // Disabled before the timer starts so the button cannot be pressed twice while a
            // countdown is pending.
            textInput.setSubButtonEnabled(false)
            // The duration is the expiry minus the current time; if that is zero or negative,
            // CountDownTimer calls onFinish right away and the button is enabled again.
            object : CountDownTimer(time - System.currentTimeMillis(), 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction: 29999 ms left shows 29.
                    textInput.setSubButtonText("$displayText (${(millisUntilFinished / 1000).toInt()})")
                }

                // Restores the plain label and enables the button for a new request.
                override fun onFinish() {
                    textInput.setSubButtonText(displayText)
                    textInput.setSubButtonEnabled(true)
                    cancel()
                }
            }.start()
        } catch (e: ParseException) {
            // A malformed expiry enables the button again instead of leaving it disabled.
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }

    /**
     * Builds the delete dialog from the account stored by onDeletionClicked, showing its values
     * locked so they can only be reviewed.
     */
    private fun showDeletingWalletAccountDialog() {
        // With no stored account, a generic error dialog is shown and nothing opens.
        val playerBindingAccount = viewModel.selectedPlayerBindingAccount ?: run {
            dialogHelper.showErrorMessage(
                requireContext(),
                message = null
            )
            return
        }
        // Checks the fields the chosen type displays; this check is what lets the `!!` reads below
        // hold for bank, crypto and e-wallet.
        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                // Bank needs bank name, account name and account number, all non-empty.
                if (
                    playerBindingAccount.bankName.isNullOrEmpty() ||
                    playerBindingAccount.accountName.isNullOrEmpty() ||
                    playerBindingAccount.accountNo.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = null
                    )
                    return
                }
            }
            // Crypto needs wallet name, address and account name.
            FinancialType.CRYPTO -> {
                if (
                    playerBindingAccount.walletName.isNullOrEmpty() ||
                    playerBindingAccount.address.isNullOrEmpty() ||
                    playerBindingAccount.accountName.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = null
                    )
                    return
                }
            }
            // E-wallet is checked on the same walletName and address fields as crypto, which its
            // dialog branch also displays.
            FinancialType.E_WALLET -> {
                if (
                    playerBindingAccount.walletName.isNullOrEmpty() ||
                    playerBindingAccount.address.isNullOrEmpty() ||
                    playerBindingAccount.accountName.isNullOrEmpty()
                ) {
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = null
                    )
                    return
                }
            }
            else -> {}
        }

        val dialog =
            AlertDialog.Builder(
                requireContext(),
                R.style.MessageDialog
            ).create()

        // Reuses the add layout, filling and locking the fields instead of taking input.
        val viewBinding: DialogAddBankCardBinding = DialogAddBankCardBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )

        // Same button pattern as adding, but driven by deleteBankCardButtonAvailableLiveData.
        val deleteButtonObserver = Observer<Boolean> {
            viewBinding.actvSubmit.isEnabled = it
        }
        viewModel.deleteBankCardButtonAvailableLiveData.observe(viewLifecycleOwner, deleteButtonObserver)

        viewBinding.acivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Submit only sends the request; deleteBankCard decides whether the dialog closes.
        viewBinding.actvSubmit.setOnClickListener {
            deleteBankCard()
        }

        when (viewModel.bindingAccountType) {
            FinancialType.BANK -> {
                viewBinding.acivIcon.setImageResource(R.drawable.card)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.payment_delete_bank_account)
                viewBinding.actvTitle.text =
                    getString(R.string.payment_bank_card)

                // The adapter is filled from bankList before an item is selected, because the view
                // model gives back a position into that list.
                viewBinding.tiBankName.setContentSpinnerAdapter(viewModel.bankList)
                viewBinding.tiBankName.selectContentSpinnerItem(
                    viewModel.getSelectedPlayerBindingAccountBankPosition(requireContext())
                )
                // Locked after selection so the shown bank cannot be changed.
                viewBinding.tiBankName.lock()
                viewBinding.tiBankName.isVisible = true

                viewBinding.tiBranchName.setInnerHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.branchDescription
                    )
                )
                viewBinding.tiBranchName.setOuterHint(
                    getString(
                        R.string.payment_branch_name,
                        viewModel.branchDescription
                    )
                )
                // A null branch is shown as an empty string; branch is not part of the check
                // above.
                viewBinding.tiBranchName.setText(
                    playerBindingAccount.bankBranch ?: ""
                )
                viewBinding.tiBranchName.lock()
                viewBinding.tiBranchName.isVisible = viewModel.shouldBankBranchNameFieldShow()

                // Safe to unwrap because the bank check above rejected a null or empty accountNo.
                viewBinding.tiAccountNo.setText(playerBindingAccount.accountNo!!)
                viewBinding.tiAccountNo.lock()
                viewBinding.tiAccountNo.isVisible = true

                viewBinding.tiWalletName.isVisible = false
                viewBinding.tiWalletAddress.isVisible = false
                viewBinding.tiEWalletName.isVisible = false
                viewBinding.tiEWalletAddress.isVisible = false
            }
            FinancialType.CRYPTO -> {
                Glide.with(requireContext())
                    .load(
                        API_SERVICE_ICON + viewModel.bindingAccountImageUrl
                    )
                    .error(R.drawable.card)
                    .into(viewBinding.acivIcon)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.delete_crypto_address)
                viewBinding.actvTitle.text =
                    viewModel.bindingAccountDisplayName

                viewBinding.tiBankName.isVisible = false
                viewBinding.tiBranchName.isVisible = false
                viewBinding.tiAccountNo.isVisible = false

                // walletName and address were checked non-empty above for crypto.
                viewBinding.tiWalletName.setText(playerBindingAccount.walletName!!)
                viewBinding.tiWalletName.lock()
                viewBinding.tiWalletName.isVisible = true

                viewBinding.tiWalletAddress.setText(playerBindingAccount.address!!)
                viewBinding.tiWalletAddress.lock()
                viewBinding.tiWalletAddress.isVisible = true

                viewBinding.tiEWalletName.isVisible = false
                viewBinding.tiEWalletAddress.isVisible = false
            }
            FinancialType.E_WALLET -> {
                Glide.with(requireContext())
                    .load(
                        API_SERVICE_ICON + viewModel.bindingAccountImageUrl
                    )
                    .error(R.drawable.card)
                    .into(viewBinding.acivIcon)
                viewBinding.actvHeaderTitle.text =
                    getString(R.string.payment_delete_wallet_address, viewModel.bindingAccountDisplayName)
                viewBinding.actvTitle.text =
                    viewModel.bindingAccountDisplayName

                viewBinding.tiBankName.isVisible = false
                viewBinding.tiBranchName.isVisible = false
                viewBinding.tiAccountNo.isVisible = false

                viewBinding.tiWalletName.isVisible = false
                viewBinding.tiWalletAddress.isVisible = false

                // E-wallet reads the same walletName and address fields that were checked for it
                // above.
                viewBinding.tiEWalletName.setText(playerBindingAccount.walletName!!)
                viewBinding.tiEWalletName.lock()
                viewBinding.tiEWalletName.isVisible = true

                viewBinding.tiEWalletAddress.setText(playerBindingAccount.address!!)
                viewBinding.tiEWalletAddress.lock()
                viewBinding.tiEWalletAddress.isVisible = true
            }
            else -> {}
        }

        // other fields
        generateVerificationFields(
            viewBinding.llcOtherFields,
            viewBinding.tiVerificationTypePicker
        )

        // accountName was required by each of the three type checks, so the unwrap holds for those
        // types.
        viewBinding.tiAccountName.setText(
                playerBindingAccount.accountName!!
            )
            viewBinding.tiAccountName.lock()

        dialog.setView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Every dismissal detaches the button observer and clears the delete data on the view
        // model.
        dialog.setOnDismissListener {
            viewModel.deleteBankCardButtonAvailableLiveData.removeObserver(deleteButtonObserver)
            viewModel.clearDeletingBankCardData()
        }

        deleteWalletAccountDialog = dialog
        // Unlike the add dialog, the form is already filled here, so the completeness check runs
        // once after showing to set the submit button's first state.
        dialog.show()

        // initial button status
        viewModel.checkModifyingBankCardDataComplete(requireContext())
    }

    /**
     * Dismissing runs the dismiss listener from showDeletingWalletAccountDialog, then forgets the
     * dialog.
     */
    private fun releaseDeletingWalletAccountDialog() {
        deleteWalletAccountDialog?.dismiss()
        deleteWalletAccountDialog = null
    }

    /**
     * Sends the add request with the form data held on the view model.
     */
    private fun addBankCard() {
        // APIException keeps the dialog open for another try; a plain Error closes it and shows
        // the server message; success closes it and reloads the list.
        viewModel.addBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
                    )
                }
                is Result.Error -> {
                    // The dialog is released before the message so the error is not shown behind
                    // it.
                    releaseAddingWalletAccountDialog()
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.message
                    )
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    releaseAddingWalletAccountDialog()
                    // Uses the default reload path, refreshing the view model's list rather than
                    // rebuilding the spinner.
                    fetchBindingAccountList()
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Mirror of addBankCard for deletion: the same result handling, closing the delete dialog
     * instead.
     */
    private fun deleteBankCard() {
        viewModel.deleteBankCard(requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.exception.message
                    )
                }
                is Result.Error -> {
                    // The delete dialog is closed before the error message is shown.
                    releaseDeletingWalletAccountDialog()
                    dismissLoading()
                    dialogHelper.showErrorMessage(
                        requireContext(),
                        message = it.message
                    )
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // On success the dialog closes and the list is reloaded so the deleted account
                    // disappears.
                    releaseDeletingWalletAccountDialog()
                    fetchBindingAccountList()
                    dismissLoading()
                }
            }
        }
    }
}
