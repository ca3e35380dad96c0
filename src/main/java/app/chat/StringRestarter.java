/*
 * Restarts a composable that takes a single string, passing the stored text and the changed flags
 * with the lowest bit set. When i is 0 it calls CodeBlock with null as its first argument, and for
 * any other i it calls SectionTitle.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.components.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import markdown.MarkdownTextKt;

public final class StringRestarter implements Function2 {
    // Selects which composable is restarted
    public final int i;
    /**
     * Passed unchanged to whichever composable i selects.
     */
    public final String text;
    public final int changed;

    public StringRestarter(String text, int changed, int i) {
        this.i = i;
        this.text = text;
        this.changed = changed;
    }

    @Override // g1.e_2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.i;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // Setting bit 0 turns, for example, 2 into 3, and 3 & 3 is not the skip value 2.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MarkdownTextKt.CodeBlock(null, this.text, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComponentsKt.SectionTitle(this.text, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
