/*
 * Counts down on a button once per second, appending the whole seconds left to its label. When
 * time runs out it restores the label, re-enables the button and stops the fragment view model's
 * exchange rate timer.
 */
package com.example.ralranex.fragment

import android.os.CountDownTimer
import com.example.ralranex.component.ButtonWithIcon

class DepositButtonCountDownTimer(millisInFuture: Long, private val buttonWithIconView: ButtonWithIcon, private val displayText: String,private val fragment: DepositFragment): CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        buttonWithIconView.setText(displayText)
        buttonWithIconView.setIsEnabled(true)
        cancel()
        fragment.viewModel.stopExchangeRateTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows 4.
        val s = (millisUntilFinished / 1000).toInt()

        buttonWithIconView.setText("$displayText ($s" + ")")
    }
}
