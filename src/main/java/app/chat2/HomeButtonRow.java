/*
 * Supplies the content of four dialog buttons chosen by index: 0 confirms deleting one chat, 1
 * dismisses that dialog, 2 confirms clearing all chats, and any other index cancels. Each branch
 * remembers a HomeActionHandler for the view model, wraps it in a TextButton and takes the label
 * from a shared lambda in HomeComposableSingletons. The two confirming buttons get colors built
 * with AppColors.Destructive, while the other two pass no colors. Handler indices map 0 to 3, 1 to
 * 4, 2 to 5 and default to 6, so cancel runs the handler's default branch.
 */
package app.chat2;

import bridge.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeButtonRow implements Function2 {
    /**
     * Chooses both the handler index and the label; every value outside 0 to 2 gives the cancel
     * button.
     */
    public final int index;
    /**
     * Compared by instance on each run to decide whether the remembered handler must be rebuilt.
     */
    public final ChatViewModel viewModel;

    public HomeButtonRow(ChatViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer;
        switch (index) {
            case 0: {
                composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // Low two flag bits of 2 together with a skipping composer mean the whole button
                // is skipped through skipToGroupEnd.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-591331214, intValue, -1, "com.quarorio.xirea.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:220)");
                    }
                    // The replace group gives the remembered handler its own slot.
                    // startReplaceGroup and endReplaceGroup must pair, or later slot reads fall
                    // out of step.
                    composer.startReplaceGroup(-368858149);
                    ChatViewModel viewModel = this.viewModel;
                    // Reuse the click handler until the view model changes
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty marks the first composition at this slot. A new view model instance
                    // also forces a fresh handler with index 3, which deletes chatToDelete if one
                    // is set.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new HomeActionHandler(viewModel, 3);
						composer.updateRememberedValue(rememberedValue);
                    }
					Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The colors are built with AppColors.Destructive as the only non-zero color
                    // argument, and confirmLambda supplies the label.
                    ButtonKt.TextButton(action, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, AppColors.Destructive, 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x30, 13), null, null, null, null, (Function3) HomeComposableSingletons.confirmLambda, composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1422514164, intValue, -1, "com.quarorio.xirea.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:226)");
                    }
                    // Each branch uses its own group key, so a handler remembered under one branch
                    // is never read back by another.
                    composer.startReplaceGroup(-368849983);
                    ChatViewModel viewModel = this.viewModel;
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
						// Index 4 makes the dismiss click call finishDeleting.
						rememberedValue = new HomeActionHandler(viewModel, 4);
						composer.updateRememberedValue(rememberedValue);
                    }
					Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Unlike the confirm branch, no colors are passed here; dismissLambda supplies
                    // the label.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) HomeComposableSingletons.dismissLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1231202779, intValue, -1, "com.quarorio.xirea.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:245)");
                    }
                    composer.startReplaceGroup(-368823905);
                    ChatViewModel viewModel = this.viewModel;
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
						// Index 5 makes this click call clearAllChats directly, with no chat
						// check.
						rememberedValue = new HomeActionHandler(viewModel, 5);
						composer.updateRememberedValue(rememberedValue);
                    }
					Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Uses the same destructive coloring as the delete confirm button, with
                    // clearAllLambda as the label.
                    ButtonKt.TextButton(action, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, AppColors.Destructive, 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x30, 13), null, null, null, null, (Function3) HomeComposableSingletons.clearAllLambda, composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-493639459, intValue, -1, "com.quarorio.xirea.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:251)");
                    }
                    composer.startReplaceGroup(-368815484);
                    ChatViewModel viewModel = this.viewModel;
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
						// Index 6 has no case of its own in HomeActionHandler, so the click runs
						// clearTransientState.
						rememberedValue = new HomeActionHandler(viewModel, 6);
						composer.updateRememberedValue(rememberedValue);
                    }
					Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The label comes from cancelLambda, and colors are left unset as in the
                    // dismiss branch.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) HomeComposableSingletons.cancelLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
