/*
 * Compose body that shows a captured string in the theme's bodySmall style with 12 dp padding on
 * all sides. It follows the usual skip rule: when the low changed bits are 2 and the composer may
 * skip, nothing is emitted.
 */
package crashreport.ui;

import kotlin.Unit;

import bridge.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import bridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import bridge.Dp;

import kotlin.jvm.functions.Function2;

public final class BodySmallTextComposable implements Function2 {
   /**
    * Set once by the constructor; every invocation draws this same string.
    */
   public final String text;

   public BodySmallTextComposable(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventStart(1682805187, changed, -1, "com.example.xirea.ui.report.CrashReportScreen.<anonymous>.<anonymous>.<anonymous> (CrashReportScreen.kt:136)");
         }

         TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
         // A single padding value is applied to all four sides, so the text sits 12 dp in from
         // each edge.
         Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float)12));
         // The defaults mask 65532 has bits 2 to 15 set. Those bits stand for the null or zero
         // arguments, so only the text and modifier take caller values, and the style is given
         // separately.
         TextKt.Text__4IGK_g(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532);
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

}
