/*
 * Builds a context whose configuration uses the given language, and also makes it the default
 * locale, so Locale.getDefault returns it across the process.
 */
package com.example.ralranex.tools

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    fun updateBaseContextLocale(context: Context, languageKey: String): Context {
        val locale = Locale(languageKey)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
