package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's own colours. Those read by the Java composables are @JvmField longs holding the packed
 * Compose Color value, which is how Java passes a Color.
 */
object AppColors {
    val Accent = Color(0xFF6750A4)
    val Warning = Color(0xFFF9A825)

    @JvmField
    val Destructive: Long = Color(0xFFD32F2F).value.toLong()

    @JvmField
    val activeColor: Long = Color(0xFF2E7D32).value.toLong()

    @JvmField
    val MicActive: Long = Color(0xFFE53935).value.toLong()
}

val StopButtonColor = Color(AppColors.Destructive.toULong())

@Composable
fun XireaTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
