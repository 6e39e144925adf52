/*
 * Wraps content in MaterialTheme after providing the palette chosen by flavor name.
 */
package com.example.ralranex.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    flavorTheme: String = "BA001",
    content: @Composable () -> Unit
) {
    // Exact, case-sensitive match. The default "BA001" matches neither branch, so it resolves to
    // OnDarkYellowColorsPalette.
    val colorTheme = when (flavorTheme) {
        "yellow" -> OnDarkYellowColorsPalette
        "blue" -> OnLightBlueColorsPalette
        else -> OnDarkYellowColorsPalette
    }

    CompositionLocalProvider(
        FlavorColorsPalette provides colorTheme
    ) {
        MaterialTheme(content = content)
    }
}
