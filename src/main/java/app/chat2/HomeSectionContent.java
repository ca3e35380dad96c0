/*
 * Captures the arguments of one HomeScreenContent.HomeSection call: the chat header, the confirm
 * and dismiss callbacks, and the change flags. This lets the composition run that call again
 * unchanged.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeSectionContent implements Function2 {
    public final ChatWithPreview header;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public HomeSectionContent(ChatWithPreview header, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.header = header;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The captured flags get their lowest bit set and pass through updateChangedFlags before
        // HomeSection is invoked again with the stored arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenContent.HomeSection(this.header, this.onConfirm, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
