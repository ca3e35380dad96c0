/*
 * Replays a ModelCard call. The constructor captures the model, its flags, progress, status, three
 * colours, four click actions and two changed-flag words, and invoke hands them all back to
 * ModelCardsKt.ModelCard with the composer it receives. Nothing is recomputed, so a rerun shows
 * the values held when this object was built.
 */
package app.ui.models;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quarorio.xirea.data.model.AIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelCardContent implements Function2 {
    public final AIModel model;
    public final boolean selected;
    public final boolean loaded;
    public final int progress;
    public final boolean busy;
    public final int status;
    public final long background;
    public final long iconColor;
    public final long content;
    public final Function0 action;
    public final Function0 action2;
    public final Function0 action3;
    public final Function0 action4;
    public final int changed;
    public final int changed1;

    public ModelCardContent(AIModel model, boolean selected, boolean loaded, int progress, boolean busy, int status, long background, long iconColor, long content, Function0 action, Function0 action2, Function0 action3, Function0 action4, int changed, int changed1) {
        this.model = model;
        this.selected = selected;
        this.loaded = loaded;
        this.progress = progress;
        this.busy = busy;
        this.status = status;
        this.background = background;
        this.iconColor = iconColor;
        this.content = content;
        this.action = action;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets its low bit set before conversion, while changed1 is
        // converted as is. Both words go in as the last two arguments, in that order.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AIModel model = this.model;
        Function0 action3 = this.action3;
        Function0 action4 = this.action4;
        // The composer's changed argument was cast to Integer only as a check, and its value plays
        // no part in this call.
        ModelCardsKt.ModelCard(model, this.selected, loaded, progress, busy, status, background, iconColor, content, action, action2, action3, action4, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
