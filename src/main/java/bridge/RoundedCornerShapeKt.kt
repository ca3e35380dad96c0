/*
 * Builds a RoundedCornerShape whose four corners share one Dp radius.
 */
@file:JvmName("RoundedCornerShapeKt")

package bridge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShape(size: Dp) = RoundedCornerShape(size)
