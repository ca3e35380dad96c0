/*
 * Restarts one of two screen composables with the arguments from its first call. When i is 0 it
 * calls ChatScreen with a ChatViewModel and a Long, and for any other i it calls ModelsScreen with
 * a ModelsViewModel and a Function1. All fields are final, so every restart repeats the original
 * call.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.models.ModelsScreenKt;
import app.ui.models.ModelsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModel;

public final class ChatScreenRecomposer implements Function2 {
    // Selects which screen is restarted
    public final int i;
    public final ViewModel viewModel;
    public final Object argument;
    public final Function0 onAttach;
    public final Function0 onBack;
    /**
     * Holds the original changed flags of the restarted call, which are re-sent on each restart.
     */
    public final int changed;

    public ChatScreenRecomposer(ViewModel viewModel, Object argument, Function0 onAttach, Function0 onBack, int changed, int i) {
        this.i = i;
        this.viewModel = viewModel;
        this.argument = argument;
        this.onAttach = onAttach;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.i) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags. A value of 4 becomes
                // 5, and 5 & 3 is 1, never the 2 that lets a body skip.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChatScreenKt.ChatScreen((ChatViewModel) viewModel, (Long) argument, onAttach, onBack, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here argument must be a Function1, whereas in case 0 it must be a Long;
                // otherwise the cast fails.
                ModelsScreenKt.ModelsScreen((ModelsViewModel) viewModel, (Function1) argument, onAttach, onBack, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
