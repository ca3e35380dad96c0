/*
 * Compose body for a floating action button whose icon is CrashReportLambdas.sendIconLambda. Its
 * click handler is a CrashReportAction built from the captured context, title and two MutableState
 * objects. The action is stored in the composer's remembered slot inside a replace group, so
 * recompositions reuse one instance until the context changes.
 */
package crashreport.ui;

import kotlin.Unit;

import android.content.Context;

import bridge.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CrashReportContent implements Function2 {
    public final Context context;
    public final String title;
    /**
     * Passed on to the click action along with expandedState; this class only forwards them and
     * never reads them itself.
     */
    public final MutableState queryState;
    public final MutableState expandedState;

    public CrashReportContent(Context context, String title, MutableState queryState, MutableState expandedState) {
        this.context = context;
        this.title = title;
        this.queryState = queryState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 3) != 2 || !currentComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1783130416, flags, -1,
                        "com.example.xirea.ui.report.CrashReportScreen.<anonymous> (CrashReportScreen.kt:45)");
            }

            // The start and end group calls must pair around the remember logic so the remembered
            // slot stays at a stable position.
            currentComposer.startReplaceGroup(-1194290657);
            Context currentContext = this.context;
            boolean contextChanged = currentComposer.changedInstance(currentContext);
            Object remembered = currentComposer.rememberedValue();
            // Only the context is checked for change. With the same context instance, a
            // recomposition keeps the action first built, along with the title and states it
            // captured. The Empty sentinel means nothing was stored yet, as on first composition.
            if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new CrashReportAction(currentContext, this.title, this.queryState, this.expandedState);
                currentComposer.updateRememberedValue(remembered);
            }

            // The remembered value is always a CrashReportAction here, so the cast to Function0
            // holds.
            Function0 onClick = (Function0) remembered;
            currentComposer.endReplaceGroup();
            // The defaults mask 126 sets bits 1 to 6, so every argument between the click handler
            // and the content takes the button's default. Only onClick and the send icon lambda
            // are supplied.
            FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                    onClick,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    (Function2) CrashReportLambdas.sendIconLambda,
                    currentComposer, 12582912, 126);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
