/*
 * Compose body that draws the auto-mirrored back arrow labelled "Back" for the settings screen. It
 * is the block of SettingsComposables.settingsBackLambda, whose key -603784924 matches the trace
 * start here.
 */
package ui.settings;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class SettingsBackIconComposable implements Function2 {
    public static final SettingsBackIconComposable instance = new SettingsBackIconComposable();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();

        // Same skip rule as the other bodies, with the test inverted: changed bits of 2 plus a
        // skipping composer jump to the group end.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-603784924, flags, -1,
                        "com.example.xirea.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:50)");
            }

            // Changed flags 48 and defaults mask 12 mean the null modifier and 0L tint fall back
            // to Icon's defaults, as in the other back icon.
            IconKt.Icon_ww6aTOc(
                    ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    "Back",
                    null,
                    0L,
                    c,
                    48,
                    12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
