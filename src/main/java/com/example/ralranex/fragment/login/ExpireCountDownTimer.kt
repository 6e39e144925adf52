package com.example.ralranex.fragment.login

import com.example.ralranex.component.TextInput
import com.example.ralranex.fragment.TextInputCountDownTimer

/**
 * Counts a "get code" button down in whole seconds, then restores its word and enables it again,
 * and leaves the sign-up page's list of running timers.
 */
internal class ExpireCountDownTimer(
    millis: Long,
    textInput: TextInput,
    buttonWord: String,
    private val fragment: RegistrationFragment
) : TextInputCountDownTimer(millis, textInput, buttonWord) {

    override fun onFinish() {
        super.onFinish()
        fragment.viewModel.removeCountdownTimer(this)
    }
}
