/*
 * Restart lambda for the settings row composable: it keeps every argument of one SettingsRow call
 * and replays that call with the stored values. Only the composer comes from the invocation, and
 * the flags are rebuilt from those captured at construction.
 */
package ui.settings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconWrapper implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final String description;
    public final Function0 onClick;

    public final long tint;
    public final Function2 content;
    public final int changedFlags;
    /**
     * Despite its name, this holds the defaults mask from the constructor's last argument and is
     * passed as SettingsRow's final argument.
     */
    public final int index;

    public IconWrapper(ImageVector imageVector, String str, String str2, Function0 composableAction, long tintColor, Function2 trailingContent, int flags, int defaults) {
        this.icon = imageVector;
        this.label = str;
        this.description = str2;
        this.onClick = composableAction;
        this.tint = tintColor;
        this.content = trailingContent;
        this.changedFlags = flags;
        this.index = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // The force bit is set on the stored flags, so the replayed row redraws instead of
        // skipping. The second invocation argument is never read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.label;
        Function2 trailingContent = this.content;
        int defaults = this.index;
        SettingsScreenKt.SettingsRow(this.icon, str, this.description, this.onClick, this.tint, trailingContent, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }

}
