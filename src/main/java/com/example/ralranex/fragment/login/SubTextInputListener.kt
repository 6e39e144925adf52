package com.example.ralranex.fragment.login

import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.field.SubItem

/**
 * As TextInputListener, for a sub input (a verification code) under a sign-up field.
 */
internal class SubTextInputListener(
    private val subItem: SubItem,
    private val fragment: RegistrationFragment,
    private val textInput: TextInput
) : TextInput.Listener {

    override fun onTextChanged(value: CharSequence?) {
        textInput.setError(subItem.setInputValue(fragment.requireContext(), value.toString()))
        fragment.viewModel.setTextInputValue(subItem.key, textInput.getText())
        fragment.checkSignUpButtonEnable()
    }
}
