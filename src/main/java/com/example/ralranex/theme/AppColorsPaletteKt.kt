/*
 * Defines the two concrete flavor palettes and the composition local that carries the chosen one
 * down the UI tree. AppTheme picks a palette and provides it through FlavorColorsPalette, and
 * composables read it from there. Where no provider sits above a reader, it gets the
 * all-Unspecified default palette.
 */
@file:JvmName("AppColorsPaletteKt")

package com.example.ralranex.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Material 3 default light and dark schemes, each built once as a top-level value.
 */
val lightColorScheme = lightColorScheme()
val darkColorScheme = darkColorScheme()

/**
 * Static local: its default applies only where no provider exists. Changing the provided value
 * recomposes the whole provided subtree, not just the composables that read it.
 */
val FlavorColorsPalette = staticCompositionLocalOf { AppColorsPalette() }

/**
 * Palette used for the "yellow" flavor and for any unrecognised flavor name.
 */
val OnDarkYellowColorsPalette = AppColorsPalette(
    bgPrimary = Color(0xFFBD2222),
    bgPrimaryGradientStart = Color(0xFFBD2222),
    bgPrimaryGradientEnd = Color(0xFF671111),
    bgPrimaryInnerShadow = Color(0xFF671111),

    bgSecondary = Color(0xFF8E8E8E),
    bgDisabled = Color(0xFF505050),

    bgPrimaryBoardGradientStart = Color(0xFF000000),
    bgPrimaryBoardGradientEnd = Color(0xFF000000),
    bgPrimaryBoardGradientInnerShadow = Color(0xFF000000),

    borderStrokePrimary = Color(0xFF505050),

    contentPrimary = Color(0xFFFFFFFF),
    contentPrimaryReverse = Color(0xFF000000),
    contentAction = Color(0xFFF7B500),
    contentInfo = Color(0xFFFFFFFF),
)

/**
 * Palette used only for the "blue" flavor.
 */
val OnLightBlueColorsPalette = AppColorsPalette(
    bgPrimary = Color(0xFFFFE76A),
    bgPrimaryGradientStart = Color(0xFFFFE76A),
    bgPrimaryGradientEnd = Color(0xFFF5CA13),
    bgPrimaryInnerShadow = Color(0xFFCF8B11),

    bgSecondary = Color(0xFF3A4971),
    bgDisabled = Color(0xFF505050),

    bgPrimaryBoardGradientStart = Color(0xFFFFFFFF),
    bgPrimaryBoardGradientEnd = Color(0xFFE4E5EA),
    bgPrimaryBoardGradientInnerShadow = Color(0xFFFFFFFF),

    borderStrokePrimary = Color(0xFF4F4F4F),

    contentPrimary = Color(0xFFFFFFFF),
    contentPrimaryReverse = Color(0xFF000000),
    contentAction = Color(0xFFFFA300),
    contentInfo = Color(0xFF555555),
)
