/*
 * Exposes Material 3's TopAppBar under a fixed JVM method name so Java code can call it. Every
 * argument is forwarded unchanged in the same order. Defaults are taken from TopAppBarDefaults at
 * the call site.
 */
@file:JvmName("AppBarKt")

package bridge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.TopAppBarDefaults as Defaults

/**
 * Opting in is required because Material 3's TopAppBar is experimental API, and the JvmName sets
 * the exact method name Java callers link against.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TopAppBar_GHTll3U")
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = Defaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = Defaults.windowInsets,
    colors: TopAppBarColors = Defaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = androidx.compose.material3.TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)
