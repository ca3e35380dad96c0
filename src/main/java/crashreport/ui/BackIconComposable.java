/*
 * Compose body that draws the auto-mirrored back arrow icon labelled "Back" with default modifier
 * and tint. It is the block behind CrashReportLambdas.backIconLambda, whose key 720499210 is the
 * same one passed to the trace start below.
 */
package crashreport.ui;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class BackIconComposable implements Function2 {
   public static final BackIconComposable instance = new BackIconComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The body is skipped only when the low two bits of the changed flags equal 2 and the
      // composer reports it may skip. In every other case the icon is emitted again.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventStart(720499210, changed, -1, "com.example.xirea.ui.report.ComposableSingletons$CrashReportScreenKt.lambda-2.<anonymous> (CrashReportScreen.kt:36)");
         }

         String description = "Back";
         ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
         long tint = 0L;
         Modifier modifier = null;
         // The char '0' is the int 48 as the changed flags. Defaults mask 12 sets bits 2 and 3, so
         // the null modifier and 0L tint are replaced by Icon's defaults.
         IconKt.Icon_ww6aTOc(icon, description, modifier, tint, composer, '0', 12);
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
