/*
 * Compose body that draws the outlined delete icon tinted with the app's destructive color and no
 * content description. It is the block of SettingsComposables.settingsDeleteLambda, whose key
 * 1918980674 matches the trace start below.
 */
package ui.settings;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeleteKt;
import bridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.AppColors;
import kotlin.jvm.functions.Function2;

public final class SettingsDeleteIconComposable implements Function2 {
   public static final SettingsDeleteIconComposable instance = new SettingsDeleteIconComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventStart(1918980674, changed, -1, "com.example.xirea.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-8.<anonymous> (SettingsScreen.kt:219)");
         }

         ImageVector icon = DeleteKt.getDelete(Icons.Outlined.INSTANCE);
         // A non-zero tint is supplied here, unlike the arrow icons, so the tint is not left to
         // its default.
         long tint = AppColors.Destructive;
         int iconChanged = 3120;
         // Defaults mask 4 sets only bit 2, so just the modifier uses Icon's default and the tint
         // below is honoured. The mask 12 used by the arrow icons would also default the tint.
         int defaults = 4;
         Modifier modifier = null;
         // A null description leaves the icon with no content description for accessibility.
         String description = null;
         IconKt.Icon_ww6aTOc(icon, description, modifier, tint, composer, iconChanged, defaults);
         if (ComposerKt.isTraceInProgress()) {
             ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
