// The Java composables call Compose functions by their JVM names, which hold '-' where these have
// '_' and so cannot be written in Java. Each file here keeps the library's class name and gives
// the call the spelled name; a Java file only imports bridge.X instead of the library's X.
@file:JvmName("IconKt")

package bridge

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("Icon_ww6aTOc")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
