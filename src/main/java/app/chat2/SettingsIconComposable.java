package app.chat2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless, so one shared instance is reused.
 */
public final class SettingsIconComposable implements g1.e_2 {
    public static final SettingsIconComposable instance = new SettingsIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key matches settingsIconLambda in HomeComposableSingletons.
                ComposerKt.traceEventStart(-713091617, intValue, -1, "com.quarorio.xirea.ui.home.ComposableSingletons$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:68)");
            }
            // "Settings" is announced by accessibility services. The tint comes from the theme's
            // onSurfaceVariant, so it follows theme changes.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Outlined.INSTANCE), "Settings", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return T0.p_2.a;
    }
}
