/*
 * Counts down on a text input's sub button, showing the label with the whole seconds left at each
 * one-second tick. At the end it restores the plain label and re-enables the sub button.
 */
package com.example.ralranex.fragment

import com.example.ralranex.component.TextInput

class DepositCountDownTimer(
    millisInFuture: Long,
    private val textInput: TextInput,
    private val displayText: String
) : android.os.CountDownTimer(
    millisInFuture, 1000
) {
    override fun onFinish() {
        textInput.setSubButtonText(displayText)
        textInput.setSubButtonEnabled(true)
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        val s = (millisUntilFinished / 1000).toInt()
        textInput.setSubButtonText("$displayText ($s" + ")")
    }
}
