/*
 * Restart lambda that calls one of two screen composables again with the stored callback and
 * flags. It passes the incoming composer straight through and ignores the changed argument it
 * receives, taking its flags from the value captured at construction.
 */
package crashreport.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.about.AboutScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a composable with updated changed flags; {@code kind} selects which one.
 */
public final class WrappedComposable implements Function2 {
    /**
     * Picks the screen to call: 0 selects CrashReportScreen, and any other value, negative
     * included, selects AboutScreen.
     */
    public final int kind;
    /**
     * Handed unchanged to the chosen screen as its action.
     */
    public final Function0 content;
    /**
     * The changed flags of the first call. They are kept so each restart can rebuild its flags
     * from them instead of from the argument.
     */
    public final int changedFlags;

    public WrappedComposable(int changedFlags, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer;
        WrappedComposable target;
        int updatedFlags;
        // kind 0 draws CrashReportScreen; every other value draws AboutScreen.
        switch (this.kind) {
            case 0:
                currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                target = this;
                Function0 action = target.content;
                // OR-ing in 1 sets the lowest bit, the force flag, so the restarted call runs its
                // body instead of skipping. For example, stored flags 6 become 7 before
                // updateChangedFlags adjusts them.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(target.changedFlags | 1);
                CrashReportScreenKt.CrashReportScreen(action, currentComposer, updatedFlags);
                return Unit.INSTANCE;
            default:
                currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                target = this;
                Function0 screenAction = target.content;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(target.changedFlags | 1);
                AboutScreenKt.AboutScreen(screenAction, currentComposer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
