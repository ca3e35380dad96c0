/*
 * Supplies two screen-chrome bodies chosen by kind: kind 0 draws the chat screen's top app bar,
 * and any other kind draws an extended floating button that starts a new chat. The three object
 * fields change type with the kind, so constructor arguments must suit the branch that will read
 * them. Both bodies skip when the composer reports nothing to redo, and both return Unit.
 */
package app.chat;

import androidx.compose.foundation.shape.RoundedCornerShape;
import bridge.RoundedCornerShapeKt;
import bridge.AppBarKt;
import bridge.FloatingActionButtonDefaults;
import androidx.compose.material3.FloatingActionButtonElevation;
import bridge.FloatingActionButtonKt;
import androidx.compose.material3.MaterialTheme;
import bridge.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import bridge.Dp;

import app.chat2.HomeComposableSingletons;
import bridge.ColorSchemeKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenChromeContent implements Function2 {

    public final int kind;
    public final Object onBack;
    public final Function onMenu;
    public final Object stateHolder;

    /**
     * Kind 0 expects a State for stateHolder, a Function0 back action and a Function0 menu action.
     * Other kinds expect a CoroutineScope, an app.chat2 ChatViewModel and a Function1.
     */
    public ScreenChromeContent(Object stateHolder, Object onBack, Function onMenu, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.onBack = onBack;
        this.onMenu = onMenu;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1076539537, intValue, -1, "com.example.xirea.ui.chat.ChatScreen.<anonymous> (ChatScreen.kt:124)");
                    }
                    State chatState = (State) this.stateHolder;
                    // Title and actions both read the same chat State. The navigation icon is
                    // AppBarActionContent kind 0, remembered under the key that kind traces with.
                    // The container takes the theme's surface color.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableLambdaKt.rememberComposableLambda(1770440277, true, ChatScreenKt.chatTitleBlock(chatState), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-152810153, true, new AppBarActionContent(0, (Function0) this.onBack), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(1668421760, true, ChatScreenKt.topBarActionsBlock((Function0) this.onMenu, chatState), composer, 54), 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(ColorSchemeKt.getSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30), null, composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1075445667, intValue2, -1, "com.example.xirea.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:82)");
                    }
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int themeFlags = MaterialTheme.$stable;
                    // Both colors are read from the current theme on every composition, so the
                    // button follows the active color scheme.
                    long primary = ColorSchemeKt.getPrimary_0d7_KjU(materialTheme.getColorScheme(composer2, themeFlags));
                    long onPrimary = ColorSchemeKt.getOnPrimary_0d7_KjU(materialTheme.getColorScheme(composer2, themeFlags));
                    // The shape uses 16 dp corners; the elevation call gets 4 and 8 dp as its
                    // first two levels.
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16.0f));
                    FloatingActionButtonElevation elevation = FloatingActionButtonDefaults.INSTANCE.elevation_xZ9_QkE(Dp.constructor_impl(4.0f), Dp.constructor_impl(8.0f), 0.0f, 0.0f, composer2, (FloatingActionButtonDefaults.$stable << 12) | 54, 12);
                    // Remember the click handler until the scope, view model or callback change
                    composer2.startReplaceGroup(1205648871);
                    CoroutineScope scope = (CoroutineScope) this.stateHolder;
                    // changedInstance compares the scope and view model by instance, while changed
                    // compares the callback by equality; any true result forces a new handler.
                    boolean changed = composer2.changedInstance(scope);
                    app.chat2.ChatViewModel homeViewModel = (app.chat2.ChatViewModel) this.onBack;
                    changed = changed | composer2.changedInstance(homeViewModel);
                    Function1 callback = (Function1) this.onMenu;
                    changed = changed | composer2.changed(callback);
                    Object onClick = composer2.rememberedValue();
                    // The Empty sentinel marks the first composition, when nothing has been
                    // remembered yet.
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        // ChatSendCallback kind 1 takes scope, view model and callback in this
                        // order, matching the fields it reads to launch a new chat.
                        onClick = new ChatSendCallback(scope, homeViewModel, callback, 1);
                        composer2.updateRememberedValue(onClick);
                    }
                    // Must close the replace group opened above before any other composable is
                    // emitted.
                    composer2.endReplaceGroup();
                    // Label and icon are shared singleton lambdas; onClick is the remembered
                    // handler, so a tap launches the new-chat coroutine.
                    FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k((Function2) HomeComposableSingletons.newChatLabel, (Function2) HomeComposableSingletons.addIconLambda, (Function0) onClick, null, false, shape, primary, onPrimary, elevation, null, composer2, 54, 536);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
