/*
 * Exposes four ColorScheme colours (surface, primary, onPrimary, onSurfaceVariant) as plain
 * functions taking the scheme, each under a fixed JVM name that Java code calls.
 */
@file:JvmName("ColorSchemeKt")

package bridge

import androidx.compose.material3.ColorScheme

@JvmName("getSurface_0d7_KjU")
fun surface(scheme: ColorScheme) = scheme.surface

@JvmName("getPrimary_0d7_KjU")
fun primary(scheme: ColorScheme) = scheme.primary

@JvmName("getOnPrimary_0d7_KjU")
fun onPrimary(scheme: ColorScheme) = scheme.onPrimary

@JvmName("getOnSurfaceVariant_0d7_KjU")
fun onSurfaceVariant(scheme: ColorScheme) = scheme.onSurfaceVariant
