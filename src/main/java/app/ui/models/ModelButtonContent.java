/*
 * Supplies the two buttons of the delete-confirmation dialog as composable bodies chosen by kind.
 * Kind 0 builds a button in the destructive colour whose click runs ModelsClickAction kind 1.
 * Every other kind builds a plain text button whose click runs ModelsClickAction kind 2, which
 * only resets the UI state. Each branch remembers its click action in the composer's slot table,
 * keyed to the view model instance, and passes it to TextButton with a content lambda from
 * ModelsScreenComposables.
 */
package app.ui.models;

import bridge.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.AppColors;

public final class ModelButtonContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the delete button, and anything else for the reset
     * button.
     */
    public final int kind;
    public final ModelsViewModel viewModel;

    public ModelButtonContent(ModelsViewModel modelsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = modelsViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                // Button that resets the ui state
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(185012215, changed, -1, "com.example.xirea.ui.models.ModelsScreen.<anonymous>.<anonymous> (ModelsScreen.kt:179)");
                    }
                    // The replace group brackets the remembered-value read and write so the slot
                    // table keeps the cached click action at a stable position. Dropping either
                    // end would unbalance the composer's groups.
                    composer.startReplaceGroup(1825382369);
                    ModelsViewModel modelsViewModel = this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(modelsViewModel);
                    Object onClick = composer.rememberedValue();
                    // A new ModelsClickAction is built only when the view model instance changed
                    // or the slot is still empty, so later recompositions pass the same onClick
                    // object to TextButton.
                    if (viewModelChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ModelsClickAction(modelsViewModel, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 action = (Function0) onClick;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) ModelsScreenComposables.lambdaSeven, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Button that deletes the model waiting for confirmation
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-972520075, changed, -1, "com.example.xirea.ui.models.ModelsScreen.<anonymous>.<anonymous> (ModelsScreen.kt:173)");
            }
            composer.startReplaceGroup(1825374172);
            ModelsViewModel modelsViewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(modelsViewModel);
            Object onClick = composer.rememberedValue();
            if (viewModelChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new ModelsClickAction(modelsViewModel, 1);
                composer.updateRememberedValue(onClick);
            }
            Function0 action = (Function0) onClick;
            composer.endReplaceGroup();
            // textButtonColors receives AppColors.Destructive as its content colour, so this
            // button's label is drawn in the destructive colour, unlike the reset button's.
            ButtonKt.TextButton(action, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, AppColors.Destructive, 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x30, 13), null, null, null, null, (Function3) ModelsScreenComposables.lambdaSix, composer, 805306368, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
