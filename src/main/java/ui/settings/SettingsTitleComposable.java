/*
 * Compose body that shows the fixed text "Settings" in the theme's titleLarge style with a
 * semi-bold weight. It backs SettingsComposables.settingsTitleLambda, under key -349337693.
 */
package ui.settings;

import kotlin.Unit;

import androidx.compose.material3.MaterialTheme;
import bridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class SettingsTitleComposable implements Function2 {
   public static final SettingsTitleComposable instance = new SettingsTitleComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventStart(-349337693, changed, -1, "com.example.xirea.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:42)");
         }

         TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
         // Defaults mask 65502 has bits 0 and 5 clear, for the text and font weight arguments. The
         // remaining bits up to 15 are set, so those arguments use Text's defaults; the style is
         // given separately.
         TextKt.Text__4IGK_g("Settings", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196614, 0, 65502);
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
