/*
 * Adds padding to a Modifier for Java callers, either one Dp on all sides or separate horizontal
 * and vertical amounts.
 */
@file:JvmName("PaddingKt")

package bridge

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmName("padding_3ABfNKs")
fun padding(modifier: Modifier, all: Dp) = modifier.padding(all)

/**
 * Horizontal pads start and end, and vertical pads top and bottom.
 */
@JvmName("padding_VpY3zN4")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)
