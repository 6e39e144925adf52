/*
 * Builds the profile form: it asks the view model for field definitions, turns each field into a
 * spinner or text input inside a container, and submits the edited values. Every request returns a
 * Result stream that is observed with the view lifecycle. Loading shows a spinner, errors and
 * exceptions show dialogs, and success drives the next step. User input flows back into each
 * ProfileField or sub item through setInputValue, so modifyProfile only has to read the view
 * model's state. Verification-code buttons start countdown timers that are registered with the
 * view model so onDestroyView can stop them.
 */
package com.example.ralranex.fragment.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.profile.ProfileField
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.databinding.FragmentProfileBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.toPx
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.profile.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.util.Calendar

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {


    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null at all other
     * times.
     */
    private var _binding: FragmentProfileBinding? = null

   /**
    * Throws if read while _binding is null, so it must only be used while the view exists;
    * setupFields uses _binding directly so it can bail out instead.
    */
   private val binding get() = _binding!!

    companion object{
        fun newInstance (): ProfileFragment {
           return ProfileFragment()
       }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the first fetch; the form itself is only built when that
        // fetch reports success.
        setOnClickListeners()
        fetchProfileFieldsInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timers are stopped before the binding is dropped, because their callbacks keep writing
        // to input views of the old layout.
        viewModel.stopAllCountdownTimer()
        _binding = null
    }

    private fun setOnClickListeners(){
        // Each click calls modifyProfile again and observes the new stream it returns.
        binding.actvSubmit.setOnSingleClickListener {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // no dialog is shown for a dead view.
            viewModel.modifyProfile().observe(viewLifecycleOwner) { result->
                when (result) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                    }

                    is Result.Error -> {
                        dismissLoading()
                        handleApiErrorResult(result)
                    }

                    is Result.Loading -> {
                        showLoading()
                    }

                    is Result.Success -> {
                        // The success payload is shown as text through toString, so a null payload
                        // is displayed literally.
                        dismissLoading()
                        dialogHelper.showSuccessMessage(requireContext(), message = result.data.toString())
                        // Refetching rebuilds the whole form from the returned field list, and the
                        // player info is then reloaded as a separate request.
                        fetchProfileFieldsInfo()
                        reloadPlayerInfo()
                    }
                }
            }
        }
    }

    private fun fetchProfileFieldsInfo(){
        viewModel.fetchProfileFieldInfo().observe(viewLifecycleOwner) { result->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    // The form is rebuilt while the loading indicator is still visible, and the
                    // indicator is hidden afterwards.
                    setupFields()
                    dismissLoading()
                }
            }
        }
    }

    private fun reloadPlayerInfo(){
        viewModel.fetchPlayerInfo().observe(viewLifecycleOwner) { result->
            when (result) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
                }

                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(result)
                }

                is Result.Loading -> {
                    showLoading()
                }

                is Result.Success -> {
                    // The reloaded player info is not used here; success only clears the loading
                    // indicator.
                    dismissLoading()
                }
            }
        }
    }

    private fun setupFields(){
        // Works on the nullable binding, so a call that arrives after the view is gone returns
        // without touching any views.
        _binding?.run {
            // Clearing first lets a refetch replace the form instead of appending a second copy of
            // every field.
            llcFieldsContainer.removeAllViews()
            viewModel.fieldList.forEach { field->
                when(field.type){
                    // Only DDL fields become spinners; every other field type gets a text input.
                    FieldType.DDL -> {
                        val tv = generateSpinner(field)
                        llcFieldsContainer.addView(tv)
                    }
                    else -> {
                        llcFieldsContainer.addView(generateTextInput(field))
                    }
                }
            }
            // The submit button appears only after the form has been built at least once.
            actvSubmit.visibility = View.VISIBLE
        } ?: return
    }

    private fun generateTextInput(field: ProfileField): OutlinedTextInput {
        val outlineTextInput = OutlinedTextInput(requireContext()).generateWithField(field, true, viewModel.countryCodeList)
        // Editable fields are always enabled; a locked field stays enabled only while it has no
        // stored value, so it can be filled once and is then frozen.
        if(field.canEdit){
            outlineTextInput.setIsEnabled(true)
        } else {
            outlineTextInput.setIsEnabled(field.value.isEmpty())
        }
        // Seeds the field's input with its stored value before any typing happens; the error text
        // this returns is ignored here, unlike in onTextChanged.
        field.setInputValue(requireContext(), field.value)
        outlineTextInput.listener = object: OutlinedTextInput.Listener {
            override fun onTextChanged(input: CharSequence) {
                // Every text change stores the value and shows whatever error text the field
                // returns for it.
                val error = field.setInputValue(requireContext(), input.toString())
                outlineTextInput.setErrorText(error)
            }
        }

        // Sub input that hosts the button of a following button sub item
        var parentSubItem: OutlinedTextInput? = null
        // Sub items are handled in list order, so a button item attaches only to an input created
        // before it; a button with no such input is skipped.
        field.subItems?.forEach { item ->
            if (item.isButton) {
                parentSubItem?.let { subInput ->
                    subInput.showSubButton(item.displayWord)
                    subInput.setSubButtonClickListener(object: OutlinedTextInput.SubButtonClickListener {
                        override fun onSubButtonClicked() {
                            // Button keys other than the mail and phone verification keys do
                            // nothing when clicked.
                            when(item.key){
                                FieldKey.BTN_MAIL_VERIFY_CODE.keyName -> {
                                    // The mail code is requested for the main field's text, not
                                    // for the text of the sub input hosting the button.
                                    viewModel.getMailVerificationCode(outlineTextInput.getText()).observe(viewLifecycleOwner) { result->
                                        when (result) {
                                            is Result.APIException -> {
                                                dismissLoading()
                                                dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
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
                                                // A success without data starts no countdown, so the
                                                // button stays disabled until the form is rebuilt.
                                                result.data?.let { data ->
                                                    startCountDownTimer(subInput, item.displayWord, data.clickExpireTime)
                                                }
                                            }
                                        }
                                    }
                                }
                                FieldKey.BTN_PHONE_VERIFY_CODE.keyName -> {
                                    // The phone number is the prefix spinner text joined with the
                                    // typed digits, for example "+44" and "7700900" give
                                    // "+447700900".
                                    viewModel.getPhoneVerificationCode(outlineTextInput.getPrefixSpinnerSelectedText() + outlineTextInput.getText())
                                        .observe(viewLifecycleOwner) { result ->
                                            when (result) {
                                                is Result.APIException -> {
                                                    dismissLoading()
                                                    dialogHelper.showErrorMessage(requireContext(), message = result.exception.message)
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
                                                    result.data?.let { data ->
                                                        startCountDownTimer(subInput, item.displayWord, data.clickExpireTime)
                                                    }
                                                }
                                            }
                                        }
                                }
                            }
                        }
                    })
                }
            } else {
                // Non-button sub items become nested inputs whose text goes only into the sub
                // item, with no error display.
                val itemTextInput = OutlinedTextInput(requireContext()).generateWithSubItem(item, true)
                itemTextInput.listener = object: OutlinedTextInput.Listener {
                    override fun onTextChanged(input: CharSequence) {
                        item.setInputValue(requireContext(), input.toString())
                    }
                }
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).also {
                    it.topMargin = 8.toPx()
                }
                itemTextInput.layoutParams = params
                // The test is on the parent field, not the item, so when it holds, each later
                // non-button sub item replaces parentSubItem and the latest one gets the button.
                if(field.isSubItemWithButton()) {
                    parentSubItem = itemTextInput
                }
                outlineTextInput.addSubItem(itemTextInput)
            }
        }
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).also {
            it.topMargin = 8.toPx()
        }
        outlineTextInput.layoutParams = params


        // The latest selectable birthday is today's date moved back 18 years.
        if(field.key == FieldKey.BIRTHDAY.keyName) {
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, -18)
            outlineTextInput.setMaxDate(maxDate)
        }
        if(field.key == FieldKey.PHONE.keyName) {
            // Prefix choices are forwarded to the view model by list position only.
            outlineTextInput.setPrefixSpinnerListener(object: OutlinedTextInput.SpinnerListener {
                override fun onItemSelected(position: Int) {
                    viewModel.selectCountryCodeIndex(position)
                }
            })
        }
        return outlineTextInput
    }
    private fun generateSpinner(field: ProfileField): OutlinedSpinner {
        val outlineSpinner = OutlinedSpinner(requireContext())
        outlineSpinner.setTitleText(field.displayWord)
        outlineSpinner.setTitleVisible(true)
        // Without a dropdown list the spinner has a title but no adapter and no selection
        // listener.
        field.ddlList?.let {
            outlineSpinner.setListener(object : OutlinedSpinner.Listener {
                override fun onItemSelected(position: Int) {
                    // The selected entry's key, not its label, becomes the field's input value.
                    field.setInputValue(requireContext(), it[position].key)
                }
            })
            outlineSpinner.setAdapter(it)
            // Preselects the entry whose key matches the stored value; if several match, the last
            // one wins, and if none matches, the adapter's default stays.
            it.forEachIndexed { i, ddl ->
                if (ddl.key == field.value) {
                    outlineSpinner.selectItemPosition(i)
                }
            }
        }
        // Uses the same enable rule as text inputs: locked spinners stay usable only while the
        // value is empty.
        if (field.canEdit) {
            outlineSpinner.setIsEnabled(true)
        } else {
            outlineSpinner.setIsEnabled(field.value.isEmpty())
        }

        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).also {
            it.topMargin = 8.toPx()
        }
        outlineSpinner.layoutParams = params
        return outlineSpinner
    }

    /**
     * Disables the sub button and counts down to the server's expiry time, showing the remaining
     * seconds on the button until it can be pressed again.
     */
    private fun startCountDownTimer(textInput: OutlinedTextInput, displayWord: String, clickExpireTime: String) {
        try {
            // The button is disabled before parsing, and every path that starts no timer turns it
            // back on.
            textInput.setSubButtonEnabled(false)
            // Expects an ISO-style timestamp with milliseconds and a numeric zone offset, for
            // example "2030-01-01T10:00:30.000 +0000".
            val date = DateHelper.getInstance().parse("yyyy-MM-dd'T'HH:mm:ss.SSS Z", clickExpireTime) ?: run {
                textInput.setSubButtonEnabled(true)
                return
            }
            // The duration is the expiry minus the current time, ticking every second; if the
            // expiry has already passed, start runs onFinish at once and the button is re-enabled.
            val countDownTimer = object : CountDownTimer(date.time - System.currentTimeMillis(), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, so 30999 ms remaining shows 30 and 999 ms shows 0.
                    val secondUntilFinished: Int = (millisUntilFinished / 1000).toInt()
                    textInput.setSubButtonText("$displayWord ($secondUntilFinished)")
                }

                override fun onFinish() {
                    textInput.setSubButtonText(displayWord)
                    textInput.setSubButtonEnabled(true)
                    cancel()
                    // Unregisters the finished timer so the list that onDestroyView stops holds
                    // only running timers.
                    viewModel.removeCountdownTimer(this)
                }
            }.start()
            // Registering with the view model lets onDestroyView stop timers that are still
            // running.
            viewModel.addCountdownTimer(countDownTimer)
        } catch (e: ParseException) {
            // A malformed expiry string leaves the button usable instead of stuck disabled.
            textInput.setSubButtonEnabled(true)
            e.printStackTrace()
        }
    }
}
