/*
 * Holds the home screen's shared composable lambdas as static fields. Each is created once at
 * class load by wrapping a stateless Function2 in a ComposableLambda under a fixed key, so every
 * read returns the same object. Several keys equal the trace keys of the wrapped composables; for
 * example, -1024068494 is used both here and in AddIconComposable. HomeButtonRow reads
 * confirmLambda, dismissLambda, clearAllLambda and cancelLambda as its button labels.
 */
package app.chat2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is used through its fields and never
 * instantiated.
 */
public abstract class HomeComposableSingletons {
    /**
     * Every entry passes false as the tracked flag. This key equals the one in
     * TitleTextComposable's trace call.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-618794922, false, TitleTextComposable.instance);
    public static final ComposableLambda memoryIconLambda = ComposableLambdaKt.composableLambdaInstance(-666460696, false, MemoryIconComposable.instance);
    public static final ComposableLambda settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-713091617, false, SettingsIconComposable.instance);
    /**
     * Wraps a lambda from HomeLambdas instead of a singleton class, as the dialog and empty-state
     * titles below also do.
     */
    public static final ComposableLambda newChatLabel = ComposableLambdaKt.composableLambdaInstance(1061774321, false, HomeLambdas.newChatButtonText);
    public static final ComposableLambda addIconLambda = ComposableLambdaKt.composableLambdaInstance(-1024068494, false, AddIconComposable.instance);
    public static final ComposableLambda modelCardButtonsLambda = ComposableLambdaKt.composableLambdaInstance(1056440806, false, ModelCardButtons.instance);
    /**
     * The body comes from a getter on SpacerItemContentKt rather than from a static instance
     * field.
     */
    public static final ComposableLambda spacerItemLambda = ComposableLambdaKt.composableLambdaInstance(1223585079, false, SpacerItemContentKt.getSpacerItemContent());
    /**
     * confirmLambda and dismissLambda label the delete dialog buttons in HomeButtonRow branches 0
     * and 1.
     */
    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(1030844591, false, HomeDialogComposables.confirmText);
    public static final ComposableLambda dismissLambda = ComposableLambdaKt.composableLambdaInstance(-1250277327, false, HomeDialogComposables.dismissText);
    public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(-1865530443, false, DeleteIconComposable.instance);
    public static final ComposableLambda deleteDialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(-858607754, false, HomeLambdas.deleteDialogTitle);
    /**
     * clearAllLambda and cancelLambda label HomeButtonRow's branch 2 button and its default
     * button.
     */
    public static final ComposableLambda clearAllLambda = ComposableLambdaKt.composableLambdaInstance(1069022936, false, HomeDialogComposables.clearAllText);
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(-655819302, false, HomeDialogComposables.cancelText);
    public static final ComposableLambda deleteSweepIconLambda = ComposableLambdaKt.composableLambdaInstance(791423070, false, DeleteSweepIconComposable.instance);
    public static final ComposableLambda clearAllDialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(2076485599, false, HomeLambdas.clearAllDialogTitle);
    public static final ComposableLambda chatIconLambda = ComposableLambdaKt.composableLambdaInstance(1063371636, false, ChatIconComposableKt.getChatIcon());
    /**
     * The menu's delete icon comes from a different source than deleteIconLambda and
     * deleteIconButtonLambda, which both wrap classes that draw the outlined delete icon in
     * AppColors.Destructive.
     */
    public static final ComposableLambda menuDeleteIconLambda = ComposableLambdaKt.composableLambdaInstance(-376019018, false, DeleteIconComposable2Kt.getDeleteIcon());
    public static final ComposableLambda chatMenuItemTextLambda = ComposableLambdaKt.composableLambdaInstance(-945030346, false, HomeDialogComposables.chatMenuItemText);
    public static final ComposableLambda deleteMenuItemTextLambda = ComposableLambdaKt.composableLambdaInstance(1732496500, false, HomeDialogComposables.deleteMenuItemText);
    public static final ComposableLambda deleteIconButtonLambda = ComposableLambdaKt.composableLambdaInstance(328454768, false, DeleteIconButtonComposable.instance);
    public static final ComposableLambda emptyStateTitleLambda = ComposableLambdaKt.composableLambdaInstance(1667218191, false, HomeLambdas.emptyStateTitle);
    public static final ComposableLambda largeChatIconLambda = ComposableLambdaKt.composableLambdaInstance(367252917, false, LargeChatIconComposableKt.getLargeChatIcon());

}
