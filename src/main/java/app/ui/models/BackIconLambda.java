/*
 * Draws the back-arrow icon as a stateless composable body held in one shared instance. It either
 * skips when recomposition is not needed or emits the icon, bracketed by optional trace events.
 */
package app.ui.models;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // This is the same skip test as the other bodies: skip only when the composer permits it
        // and changed marks nothing new.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-553036390, changed, -1, "com.example.xirea.ui.models.ComposableSingletons$ModelsScreenKt.lambda-2.<anonymous> (ModelsScreen.kt:65)");
            }
            // The auto-mirrored arrow flips for right-to-left layouts, and the "Back" description
            // gives the icon an accessible label.
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            IconKt.Icon_ww6aTOc(arrowBack, "Back", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
