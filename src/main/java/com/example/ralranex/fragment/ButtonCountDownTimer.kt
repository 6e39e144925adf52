/*
 * Counts down once per second on a ButtonWithIcon, showing the seconds left beside its label. On
 * finish it restores the label, re-enables the button and stops the view model's exchange-rate
 * timer.
 */
package com.example.ralranex.fragment

import android.os.CountDownTimer

import com.example.ralranex.component.ButtonWithIcon

internal class ButtonCountDownTimer(
    millis: Long,
    private val buttonWithIconView: ButtonWithIcon,
    private val displayText: String,
    private val fragment: WithdrawalFragment
) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        this.buttonWithIconView.setText(displayText)
        this.buttonWithIconView.setIsEnabled(true)
        this.cancel()
        fragment.viewModel.stopExchangeRateTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,600 ms left shows "(4)".
        val remainingSeconds = (millisUntilFinished / 1000).toInt()
        this.buttonWithIconView.setText("$displayText ($remainingSeconds)")
    }
}
