/*
 * Draws the outlined settings icon with the content description "Settings", tinted with the
 * theme's onSurfaceVariant color. HomeComposableSingletons wraps the shared instance as
 * settingsIconLambda.
 */
package app.chat2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SettingsKt;
import bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import bridge.ColorSchemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsIconComposable implements Function2 {
    public static final SettingsIconComposable instance = new SettingsIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Low two flag bits of 2 with a skipping composer reuse the previous output; any other
        // combination draws again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-713091617, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:68)");
            }
            // The tint is looked up from MaterialTheme on every run, matching the memory icon next
            // to it.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Outlined.INSTANCE), "Settings", null, ColorSchemeKt.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
