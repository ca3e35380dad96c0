/*
 * Sets a Modifier's width and height to the same Dp, as a static function Java can call.
 */
@file:JvmName("SizeKt")

package bridge

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmName("size_3ABfNKs")
fun size(modifier: Modifier, size: Dp) = modifier.size(size)
