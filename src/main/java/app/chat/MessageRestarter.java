/*
 * Restarts MessageBubble with a Message when i is 0, or the nav host in ChatScreenUIKt with a
 * NavHostController for any other i. Each restart replays the stored argument and changed flags.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import com.quarorio.xirea.ChatScreenUIKt;
import com.quarorio.xirea.data.model.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageRestarter implements Function2 {
    // Selects which composable is restarted
    public final int i;
    /**
     * Holds a Message for case 0 and a NavHostController otherwise, and the cast in invoke depends
     * on this pairing.
     */
    public final Object value;
    public final int changed;

    public MessageRestarter(Object value, int changed, int i) {
        this.i = i;
        this.value = value;
        this.changed = changed;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.i;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // The value changed | 1 always has low two bits of 1 or 3, so the restarted call
                // is never treated as skippable.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatScreenKt.MessageBubble((Message) this.value, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatScreenUIKt.XireaNavHost((NavHostController) this.value, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
