/*
 * Wraps material3's FloatingActionButton and ExtendedFloatingActionButton under fixed JVM names
 * and passes every argument straight through by position. Here Defaults is the library's
 * FloatingActionButtonDefaults, imported under an alias, not this package's object of the same
 * name, so the default shape, container colour and elevation come from the library.
 */
@file:JvmName("FloatingActionButtonKt")

package bridge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.FloatingActionButtonDefaults as Defaults

/**
 * contentColor's default is computed from containerColor, so a caller that passes only a container
 * colour still gets a matching content colour through contentColorFor. The call is positional, so
 * the argument order must match the library's signature.
 */
@Composable
@JvmName("FloatingActionButton_X_z6DiA")
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = Defaults.shape,
    containerColor: Color = Defaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = Defaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = androidx.compose.material3.FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/**
 * Unlike the plain button, text, icon and onClick come first; expanded defaults to true and the
 * default shape is the extended FAB shape.
 */
@Composable
@JvmName("ExtendedFloatingActionButton_ElI5_7k")
fun ExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    shape: Shape = Defaults.extendedFabShape,
    containerColor: Color = Defaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = Defaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
) = androidx.compose.material3.ExtendedFloatingActionButton(
    text, icon, onClick, modifier, expanded, shape, containerColor, contentColor, elevation, interactionSource,
)
