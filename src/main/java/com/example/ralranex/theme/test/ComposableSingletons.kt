/*
 * Holds one shared composable lambda that draws fixed text inside a RowScope.
 */
package com.example.ralranex.theme.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * As an object there is one instance, so reassigning lambda_1 changes it for every caller in the
 * module.
 */
object ComposableSingletons {
    // Button content showing a fixed label
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("aaa")
    }
}
