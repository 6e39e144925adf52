/*
 * Counts down once per second on a TextInput's sub-button, appending the seconds left to its
 * label. On finish it restores the label and re-enables the button. The class is open for
 * subclassing.
 */
package com.example.ralranex.fragment

import android.os.CountDownTimer

import com.example.ralranex.component.TextInput

internal open class TextInputCountDownTimer(
    millis: Long,
    private val textInput: TextInput,
    private val displayText: String
) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        this.textInput.setSubButtonText(displayText)
        this.textInput.setSubButtonEnabled(true)
        this.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2,999 ms left displays "(2)".
        val remainingSeconds = (millisUntilFinished / 1000).toInt()
        this.textInput.setSubButtonText("$displayText ($remainingSeconds)")
    }
}
