/*
 * Captures the arguments of one HomeScreenContent.HomeItem call, so the composition can run that
 * call again with the same enabled flag, title, click handler and change flags.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeItemContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final int changed;

    public HomeItemContent(boolean enabled, String title, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is set on the captured flags, and the result is passed through
        // updateChangedFlags before the call is repeated.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenContent.HomeItem(this.enabled, this.title, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
