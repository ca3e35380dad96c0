/*
 * Static holder that builds each settings composable lambda once, at class initialisation, pairing
 * a key with a body instance and tracking off. Where the body is shown, its trace start uses the
 * same key, as with -349337693 for the title, -603784924 for the back icon and 1918980674 for the
 * delete icon.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton holder for cached composable lambdas.
 */
public abstract class SettingsComposables {

    /** Title text composable for settings screen. */
    public static final ComposableLambda settingsTitleLambda = ComposableLambdaKt.composableLambdaInstance(
            -349337693,
            false,
            SettingsTitleComposable.instance
    );

    /** Back navigation icon. */
    public static final ComposableLambda settingsBackLambda = ComposableLambdaKt.composableLambdaInstance(
            -603784924,
            false,
            SettingsBackIconComposable.instance
    );

    /**
     * Built from ChevronRightIcon.instance under key 1094073099. What it draws is set by that
     * body, not by this field's name.
     */
    public static final ComposableLambda settingsSendLambda = ComposableLambdaKt.composableLambdaInstance(
            1094073099,
            false,
            ChevronRightIcon.instance
    );

    /**
     * Built from ChevronRightIconSecond.instance under key -1809809688.
     */
    public static final ComposableLambda settingsChevronSecondLambda = ComposableLambdaKt.composableLambdaInstance(
            -1809809688,
            false,
            ChevronRightIconSecond.instance
    );

    /**
     * Built from ChevronRightIconThird.instance under key -1333896367.
     */
    public static final ComposableLambda settingsChevronThirdLambda = ComposableLambdaKt.composableLambdaInstance(
            -1333896367,
            false,
            ChevronRightIconThird.instance
    );

    /**
     * This field and the next both draw on SettingsPanelComposables: this one on instance, the
     * next on secondInstance, each under its own key.
     */
    public static final ComposableLambda settingsPanelLambda = ComposableLambdaKt.composableLambdaInstance(
            -1320166724,
            false,
            SettingsPanelComposables.instance
    );

    public static final ComposableLambda settingsPanelSecondLambda = ComposableLambdaKt.composableLambdaInstance(
            -543919170,
            false,
            SettingsPanelComposables.secondInstance
    );

    /** Delete action icon. */
    public static final ComposableLambda settingsDeleteLambda = ComposableLambdaKt.composableLambdaInstance(
            1918980674,
            false,
            SettingsDeleteIconComposable.instance
    );

    /**
     * Built from SettingsHelperComposable.instance under key 159620803.
     */
    public static final ComposableLambda settingsHelperLambda = ComposableLambdaKt.composableLambdaInstance(
            159620803,
            false,
            SettingsHelperComposable.instance
    );
}
