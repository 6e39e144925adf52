package com.example.ralranex.fragment.login

import android.os.CountDownTimer
import com.example.ralranex.component.TextInput

/**
 * Counts a "get code" button down in whole seconds, then restores its word and enables it again.
 */
internal class ExpireCountDownTimer(
    millis: Long,
    private val textInput: TextInput,
    private val buttonWord: String,
    private val fragment: RegistrationFragment
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        textInput.setSubButtonText("$buttonWord (${(millisUntilFinished / 1000).toInt()})")
    }

    override fun onFinish() {
        textInput.setSubButtonText(buttonWord)
        textInput.setSubButtonEnabled(true)
        cancel()
        fragment.viewModel.removeCountdownTimer(this)
    }
}
