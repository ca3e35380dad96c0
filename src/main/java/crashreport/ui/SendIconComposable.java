/*
 * Compose body that draws the auto-mirrored send icon labelled "Send" with default modifier and
 * tint. It backs CrashReportLambdas.sendIconLambda, which shares its key 531845074 with the trace
 * start below, and CrashReportContent shows it inside the floating action button.
 */
package crashreport.ui;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class SendIconComposable implements Function2 {
   public static final SendIconComposable instance = new SendIconComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Redrawing is skipped only when the changed bits read 2 and the composer can skip;
      // otherwise the icon is emitted.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventStart(531845074, changed, -1, "com.example.xirea.ui.report.ComposableSingletons$CrashReportScreenKt.lambda-3.<anonymous> (CrashReportScreen.kt:80)");
         }

         String description = "Send";
         ImageVector icon = SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE);
         long tint = 0L;
         Modifier modifier = null;
         // '0' is passed as the int 48. Defaults mask 12 marks the modifier and tint arguments, so
         // Icon uses its own defaults for both.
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
