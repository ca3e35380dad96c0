/*
 * Static one-line wrappers over Android framework calls, each taking its receiver as the first
 * argument and returning the platform result unchanged. The Icon helpers accept Object and cast
 * inside, so a caller can hold an icon without the Icon type in its own signature.
 */
package compat;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.compose.ui.graphics.layer.c_2;


public abstract class AndroidCompat {
   public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   /**
    * The callback is handed straight to Handler.createAsync as the handler's message callback.
    */
   public static Handler createAsyncHandlerWithCallback(Looper looper, c_2 callback) {
      return Handler.createAsync(looper, callback);
   }

   public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
      return symbols.getDigitStrings();
   }

   public static int getIconResId(Object icon) {
      // A non-Icon argument fails the cast here with ClassCastException; the other Icon helpers
      // below cast the same way.
      return ((Icon)icon).getResId();
   }

   public static String getIconResPackage(Object icon) {
      return ((Icon)icon).getResPackage();
   }

   /**
    * The four inset getters read one side of the cutout's safe area each and add no logic of their
    * own.
    */
   public static int getSafeInsetBottom(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }

   /**
    * Returns the text metrics parameters the view currently uses, as set by its text layout
    * settings.
    */
   public static PrecomputedText.Params getTextMetricsParams(TextView view) {
      return view.getTextMetricsParams();
   }

   public static int getIconType(Object icon) {
      return ((Icon)icon).getType();
   }

   public static Uri getIconUri(Object icon) {
      return ((Icon)icon).getUri();
   }

   public static void setFirstBaselineToTopHeight(TextView view, int height) {
      view.setFirstBaselineToTopHeight(height);
   }

   public static void setSemanticAction(Notification.Action.Builder builder) {
      // The semantic action is always set to 0, the platform's "none" value, whatever the builder
      // held before.
      builder.setSemanticAction(0);
   }

   /**
    * Note the platform method name differs: it asks whether shortcuts show when a keyboard is
    * present.
    */
   public static boolean shouldShowMenuShortcutsWhenKeyboardAttached(ViewConfiguration configuration) {
      return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
   }
}
