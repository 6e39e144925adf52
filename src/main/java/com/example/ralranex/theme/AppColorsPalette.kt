/*
 * Holds the named colors that composables read for backgrounds, gradients, borders and content.
 * Every field defaults to Color.Unspecified, so a palette built with no arguments carries no real
 * colors.
 */
package com.example.ralranex.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Marks the palette as stable, so Compose may skip recomposing readers when an equal palette is
 * passed again.
 */
@Stable
data class AppColorsPalette(
    val bgPrimary: Color = Color.Unspecified,
    val bgPrimaryGradientStart: Color = Color.Unspecified,
    val bgPrimaryGradientEnd: Color = Color.Unspecified,
    val bgPrimaryInnerShadow: Color = Color.Unspecified,

    val bgSecondary: Color = Color.Unspecified,
    val bgDisabled: Color = Color.Unspecified,

    val bgPrimaryBoardGradientStart: Color = Color.Unspecified,
    val bgPrimaryBoardGradientEnd: Color = Color.Unspecified,
    val bgPrimaryBoardGradientInnerShadow: Color = Color.Unspecified,

    val borderStrokePrimary: Color = Color.Unspecified,

    val contentPrimary: Color = Color.Unspecified,
    val contentPrimaryReverse: Color = Color.Unspecified,
    val contentAction: Color = Color.Unspecified,
    val contentInfo: Color = Color.Unspecified,
)
