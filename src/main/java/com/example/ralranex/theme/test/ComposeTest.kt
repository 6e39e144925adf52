/*
 * Renders a square drawable as a 90dp circular, tinted badge inside AppTheme, both in a
 * full-screen layout and in two IDE previews. ContentView places the badge in a top-left row and
 * adds a bottom-centered button over the same Box. The badge reads its tint from
 * FlavorColorsPalette.current, so its colour depends on the AppTheme that encloses it.
 */
package com.example.ralranex.theme.test

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.example.ralranex.R
import com.example.ralranex.theme.AppTheme
import com.example.ralranex.theme.FlavorColorsPalette

class ComposeTest {

    @Composable
    private fun ContentView() {

        // remember keeps the string across recompositions; a click replaces "abc" with "ccc", and
        // later clicks write the same value again.
        var theValue by remember {
            mutableStateOf("abc")
        }

        // The Box fills all the space it is given, so BottomCenter on the button refers to the
        // bottom of that whole area.
        AppTheme {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                Row(
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MyImage()
                    Spacer(modifier = Modifier.width(10.dp))
                }
                // The button is a child of the Box, not the Row, so align(BottomCenter) places it;
                // padding after align keeps it 20dp inside the Box edges.
                Button(
                    onClick = { theValue = "ccc" },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(20.dp)

                ) {
                    Text("Button", color = Color.Green)
                }
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @Composable
    private fun MyImage() {
        // Modifier order matters: size fixes a 90dp square, clip cuts later drawing to a circle so
        // the m1_8 background fills only the circle, and the border strokes a 2dp ring on the same
        // shape.
        Image(
            painterResource(id = R.drawable.crown),
            "checked",
            contentScale = ContentScale.Crop,            // crop the image if it's not a square
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape)                       // clip to the circle shape
                .border(2.dp, colorResource(R.color.t1_1), CircleShape)   // add a border (optional)
                .background(colorResource(R.color.m1_8)),
            colorFilter = ColorFilter.tint(FlavorColorsPalette.current.bgPrimary)
        )

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @ComposePreviewNexus5
    @Composable
    private fun PreviewMyImage() {
        // Only the string passed to AppTheme differs between the two previews, so any visual
        // difference comes from how AppTheme handles that name.
        AppTheme("blue") {
            MyImage()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @ComposePreviewNexus5
    @Composable
    private fun   PreviewYellowMyImage() {
        AppTheme("yellow") {
            MyImage()
        }
    }
}
