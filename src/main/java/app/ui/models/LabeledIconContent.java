/*
 * Replays a LabeledIcon call. The constructor stores the captured icon, texts, colours and flag
 * words, and each invoke passes them back to ModelCardsKt.LabeledIcon with the given composer, so
 * the call runs again with identical arguments.
 */
package app.ui.models;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledIconContent implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;
    public final String label;
    public final long tint;
    public final long background;
    public final String text;
    public final int changed;
    public final int defaults;

    public LabeledIconContent(ImageVector icon, String contentDescription, String label, long tint, long background, String text, int changed, int defaults) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.label = label;
        this.tint = tint;
        this.background = background;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set in the stored changed word before updateChangedFlags converts it. The
        // composer's own changed argument is only cast-checked and otherwise ignored, so the
        // captured values decide what is drawn.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.text;
        int defaults = this.defaults;
        ModelCardsKt.LabeledIcon(icon, this.contentDescription, label, tint, background, text, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
