/*
 * Supplies the composable bodies for the top bars of several screens, picking one by kind. Kinds
 * 0, 1, 3, 5 and 7 draw only a back icon button wired to onClick. Kinds 2, 4, 6 and any other
 * value draw a full top app bar. Its navigation slot is a remembered instance of this class at
 * kind 1, 3, 5 or 7 respectively, passing the same onClick down. Every body returns Unit and is
 * skipped when the composer reports nothing to redraw.
 */
package app.chat;

import bridge.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import bridge.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.about.ComposableSingletons;
import bridge.ColorSchemeKt;
import app.ui.models.ModelsScreenComposables;
import crashreport.ui.CrashReportLambdas;
import ui.settings.SettingsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarActionContent implements Function2 {

    /**
     * Selects the branch in invoke; values outside 0 to 7 fall into the default, which builds a
     * top bar around kind 7.
     */
    public final int kind;
    /**
     * The back action; top-bar kinds never call it themselves but hand it to the nested
     * icon-button instance.
     */
    public final Function0 onClick;

    public AppBarActionContent(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    /**
     * Called by Compose with the current Composer and the changed flags, both boxed, so each
     * branch casts them first.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the body is not re-executed and skipToGroupEnd closes the group,
                // keeping its earlier output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace markers are emitted only while composition tracing is on; each start
                    // is matched by the end call below in the same branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-152810153, intValue, -1, "com.example.xirea.ui.chat.ChatScreen.<anonymous>.<anonymous> (ChatScreen.kt:144)");
                    }
                    // onClick is passed straight through; the icon content is the shared back-icon
                    // lambda from ChatComposableSingletons.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ChatComposableSingletons.backIconLambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Always Unit; the result that matters is what was emitted into the composition.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-928341353, intValue2, -1, "com.example.xirea.ui.models.ModelsScreen.<anonymous>.<anonymous> (ModelsScreen.kt:64)");
                    }
                    // Same shape as kind 0; only the icon lambda and trace key differ.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) ModelsScreenComposables.backIconLambda, composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1650455395, intValue3, -1, "com.example.xirea.ui.models.ModelsScreen.<anonymous> (ModelsScreen.kt:55)");
                    }
                    // Builds the bar with the titleLambda from ModelsScreenComposables and a
                    // navigation icon of kind 1, remembered under the same key kind 1 traces with.
                    // The container color is read from the theme's surface color on every
                    // composition, so it follows the current color scheme.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ModelsScreenComposables.titleLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-928341353, true, new AppBarActionContent(1, this.onClick), composer3, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable)), 0L, 0L, 0L, 0L, composer3, TopAppBarDefaults.$stable << 15, 30), null, composer3, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2032402233, intValue4, -1, "com.example.xirea.ui.report.CrashReportScreen.<anonymous>.<anonymous> (CrashReportScreen.kt:35)");
                    }
                    // Back button nested by kind 4.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) CrashReportLambdas.backIconLambda, composer4, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-225253555, intValue5, -1, "com.example.xirea.ui.report.CrashReportScreen.<anonymous> (CrashReportScreen.kt:32)");
                    }
                    // Unlike kinds 2, 6 and the default, this bar passes no colors and leaves them
                    // to the library default instead of the surface color; its nested icon is kind
                    // 3.
                    AppBarKt.TopAppBar_GHTll3U((Function2) CrashReportLambdas.defaultLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2032402233, true, new AppBarActionContent(3, this.onClick), composer5, 54), null, 0.0f, null, null, null, composer5, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1950326881, intValue6, -1, "com.example.xirea.ui.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:49)");
                    }
                    // Back button nested by kind 6.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, (Function2) SettingsComposables.settingsBackLambda, composer6, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Number) changedArg).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(98260455, intValue7, -1, "com.example.xirea.ui.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:40)");
                    }
                    // Same layout as kind 2 with the settings title; the navigation icon is kind
                    // 5, remembered under that kind's trace key.
                    AppBarKt.TopAppBar_GHTll3U((Function2) SettingsComposables.settingsTitleLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1950326881, true, new AppBarActionContent(5, this.onClick), composer7, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer7, MaterialTheme.$stable)), 0L, 0L, 0L, 0L, composer7, TopAppBarDefaults.$stable << 15, 30), null, composer7, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Number) changedArg).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1607182810, intValue8, -1, "com.example.xirea.ui.about.AboutScreen.<anonymous>.<anonymous> (AboutScreen.kt:37)");
                    }
                    // Back button nested by the default branch; here the icon lambda is passed
                    // without a cast.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, ComposableSingletons.backIconLambda, composer8, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Number) changedArg).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-461201004, intValue9, -1, "com.example.xirea.ui.about.AboutScreen.<anonymous> (AboutScreen.kt:34)");
                    }
                    // Any kind above 7 or below 0 ends here too. It draws the about title with a
                    // kind 7 back button and a surface-colored container.
                    AppBarKt.TopAppBar_GHTll3U(ComposableSingletons.titleLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1607182810, true, new AppBarActionContent(7, this.onClick), composer9, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer9, MaterialTheme.$stable)), 0L, 0L, 0L, 0L, composer9, TopAppBarDefaults.$stable << 15, 30), null, composer9, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
