/*
 * Builds a change-password screen whose input fields are created at runtime from a field list that
 * the view model fetches. When the view is created, the fragment wires the submit click, observes
 * the view model's completeness flag, and then requests the field info. On success, each field
 * becomes either a spinner or a text input inside a container. Every text edit writes its value
 * back into the field object and re-runs the completeness check, so those field objects are the
 * state shared between the views and the submission. Submitting shows loading, an error, or a
 * success dialog that logs the user out.
 */
package com.example.ralranex.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedSpinner
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.databinding.FragmentChangePasswordBinding
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.profile.ChangePasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * asynchronous callbacks read _binding with safe calls instead.
     */
    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance and its field list outlive view recreation.
     */
    internal val viewModel: ChangePasswordViewModel by viewModels()

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The completeness observer is attached before the fetch starts, so it is already
        // listening when setupFields triggers the first check.
        setOnClickListeners()
        setupObservers()
        fetchChangePasswordFieldInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    private fun setOnClickListeners() {
        binding.actvSubmit.setOnClickListener {
            // Each click calls changePassword() again and attaches a new observer to the returned
            // LiveData, tied to the view lifecycle.
            viewModel.changePassword().observe(viewLifecycleOwner) {
                when (it) {
                    is Result.APIException -> {
                        dismissLoading()
                        dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                    }
                    is Result.Loading -> {
                        showLoading()
                    }
                    is Result.Success -> {
                        dismissLoading()
                        // Inside this lambda, it is the dialog rather than the Result; the dialog
                        // is dismissed before logOut() runs.
                        dialogHelper.showSuccessMessage(requireContext(), message = getString(R.string.common_password_changed_successfully), positiveButtonClickListener = {
                            it.dismiss()
                            logOut()
                        })
                    }
                    is Result.Error -> {
                        dismissLoading()
                        handleApiErrorResult(it)
                    }
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.inputDataCompleteLiveData.observe(viewLifecycleOwner) {
            // Enables submit only while the view model reports that all required input is present.
            _binding?.actvSubmit?.isEnabled = it
        }
    }

    private fun fetchChangePasswordFieldInfo() {
        viewModel.fetchChangePasswordFieldInfo().observe(viewLifecycleOwner) {
            when (it) {
                is Result.APIException -> {
                    dismissLoading()
                    dialogHelper.showErrorMessage(requireContext(), message = it.exception.message)
                }
                is Result.Loading -> {
                    showLoading()
                }
                is Result.Success -> {
                    // Fields are built before the loading indicator is removed, so the form
                    // appears fully populated.
                    setupFields()
                    dismissLoading()
                }
                is Result.Error -> {
                    dismissLoading()
                    handleApiErrorResult(it)
                }
            }
        }
    }

    private fun setupFields() {
        _binding?.apply {
            viewModel.fieldList.forEach { field ->
                when (field.type) {
                    FieldType.DDL -> {
                        // Only DDL fields become spinners; every other type falls through to a
                        // text input.
                        llcFieldsContainer.addView(generateSpinner(field))
                    }
                    else -> {
                        llcFieldsContainer.addView(generateTextInput(field))
                    }
                }
            }

            // Submit stays hidden until the fields exist.
            actvSubmit.visibility = View.VISIBLE
            // Runs once so submit's enabled state reflects any prefilled values before the user
            // types.
            viewModel.checkInputDataComplete() // initial check
        }
    }

    private fun generateSpinner(field: LoginField): OutlinedSpinner {
        val spinner = OutlinedSpinner(requireContext()).apply {
            setTitleText(field.displayWord)
            setTitleVisible(true)

            // Without a ddlList, the spinner gets a title but no adapter or listener.
            field.ddlList?.let { ddlList ->
                setListener(object : OutlinedSpinner.Listener {
                    override fun onItemSelected(position: Int) {
                        field.setInputValue(requireContext(), ddlList[position].key)
                    }
                })
                setAdapter(ddlList)

                // Preselects the entry whose key equals the field's current value; every match
                // calls selectItemPosition, so with keys A, B, B and value B the final selection
                // is index 2.
                ddlList.forEachIndexed { index, ddlItem ->
                    if (ddlItem.key == field.value) {
                        selectItemPosition(index)
                    }
                }
            }
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                // Converts 8 to pixels so the spacing between stacked fields is
                // density-independent.
                topMargin = 8.toPx()
            }
        }
        return spinner
    }

    private fun generateTextInput(field: LoginField): OutlinedTextInput {
        return OutlinedTextInput(requireContext()).generateWithField(field, true).apply {

            setListener(object : OutlinedTextInput.Listener {
                override fun onTextChanged(s: CharSequence?) {
                    // setInputValue stores the text and returns the message that is shown as this
                    // input's error text.
                    val errorMessage = field.setInputValue(requireContext(), s.toString())
                    setErrorText(errorMessage)

                    viewModel.checkInputDataComplete()
                }
            })

            // Button sub-items only show a sub-button labelled with their displayWord, while the
            // others become nested inputs that validate into the sub-item itself.
            field.subItems?.forEach { subItem ->
                if (subItem.isButton) {
                    showSubButton(subItem.displayWord)
                } else {
                    addSubItem(OutlinedTextInput(requireContext()).generateWithSubItem(
                        subItem, true).apply {

                        setListener(object : OutlinedTextInput.Listener {
                            override fun onTextChanged(s: CharSequence?) {
                                val errorMessage = subItem.setInputValue(requireContext(), s.toString())
                                setErrorText(errorMessage)

                                // Sub-item edits also affect completeness, so they re-run the same
                                // check.
                                viewModel.checkInputDataComplete()
                            }
                        })
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 8.toPx()
                        }
                    })
                }
            }

            // Applied last so the generated input matches the spinner layout: full width, wrap
            // height, 8 px-converted top margin.
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 8.toPx()
            }
        }
    }
}
