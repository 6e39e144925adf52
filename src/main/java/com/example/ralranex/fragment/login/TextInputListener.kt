package com.example.ralranex.fragment.login

import com.example.ralranex.component.TextInput
import com.example.ralranex.dataObject.login.field.LoginField

/**
 * A sign-up field's text: validated by the field, its message shown under the input, the input's
 * text stored under the field's key, then the sign-up button rechecked.
 */
internal class TextInputListener(
    private val field: LoginField,
    private val fragment: RegistrationFragment,
    private val textInput: TextInput
) : TextInput.Listener {

    override fun onTextChanged(value: CharSequence?) {
        textInput.setError(field.setInputValue(fragment.requireContext(), value.toString()))
        fragment.viewModel.setTextInputValue(field.key, textInput.getText())
        fragment.checkSignUpButtonEnable()
    }
}
