/*
 * Rejects edits that would leave a field holding an invalid amount. It rebuilds the prospective
 * text without commas and accepts the edit only if that text matches a pattern with limited
 * integer and fractional digits.
 */
package com.example.ralranex.tools

import android.text.InputFilter
import android.text.Spanned

class CurrencyInputFilter(
    private var maxDigitsBeforeDecimalPoint: Int = 10,
    private var maxFractionalDigits: Int = 3
) : InputFilter {

    constructor(maxValue: String, maxFractionalDigits: Int = 2) : this() {
        // The integer-digit limit comes from maxValue, e.g. "1,000.50" becomes "1000", giving 4.
        maxDigitsBeforeDecimalPoint = maxValue.replace(",", "").split(".")[0].length
        this.maxFractionalDigits = maxFractionalDigits
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val sourceString = source.toString().replace(",", "")
        val sourceLength = sourceString.length

        var commaInDest = 0
        var commaBeforeEnd = 0
        for (i in 0 until dend) {
            if (dest[i] == ',') {
                if (i < dstart) commaInDest++
                commaBeforeEnd++
            }
        }
        // Positions in dest shifted by the commas that are stripped below
        val destStart = if (dstart > 0) dstart - commaInDest else 0
        val destEnd = if (dend > 0) dend - commaBeforeEnd else 0

        val result = StringBuilder(dest.toString().replace(",", ""))
        result.replace(
            destStart,
            destEnd,
            sourceString.subSequence(start, sourceLength).toString()
        )


        // No leading zero is allowed, and the dot with its fraction is optional; with limits 4 and
        // 2, "1234.56" and ".5" pass, while "0123" and "12345" fail.
        val moneyPattern = "((([1-9]{1})([0-9]{0,${maxDigitsBeforeDecimalPoint - 1}})?)?)?((\\.[0-9]{0,$maxFractionalDigits})?)?"

        if (!result.toString().matches(moneyPattern.toRegex())) {
            // Null keeps the edit. A rejected deletion returns the removed slice so it stays, and
            // a rejected insertion returns empty to drop it.
            return if (sourceString.isEmpty()) dest.subSequence(dstart, dend) else ""
        }
        return null
    }
}
