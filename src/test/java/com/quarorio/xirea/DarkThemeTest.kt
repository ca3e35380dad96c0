/*
 * Checks that the dark theme flag stored in DataStore switches the running activity's theme, by
 * writing the flag directly and then rendering the window to a bitmap and sampling its brightness.
 * Each write is followed by waitUntil, allowing up to 5000 ms, because the stored value reaches
 * the UI asynchronously.
 */
package com.quarorio.xirea

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import com.quarorio.xirea.data.preferences.UserPreferences
import com.quarorio.xirea.data.preferences.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DarkThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * runBlocking returns only after the DataStore edit has completed.
     */
    private fun setDarkTheme(dark: Boolean) = runBlocking {
        rule.activity.dataStore.edit { it[UserPreferences.Keys.DARK_THEME] = dark }
    }

    /** The home screen's background at its left edge, halfway down. */
    private fun backgroundIsDark(): Boolean {
        val root = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Luminance runs from 0 for black to 1 for white, so a sample below 0.5 at x = 2 counts as
        // dark.
        return Color.luminance(bitmap.getPixel(2, bitmap.height / 2)) < 0.5f
    }

    @Test
    fun theSavedDarkThemePreferenceSwitchesTheTheme() {
        // Starting from light makes the following switch to dark a real change.
        setDarkTheme(false)
        rule.waitUntil(5_000) { !backgroundIsDark() }
        setDarkTheme(true)
        rule.waitUntil(5_000) { backgroundIsDark() }
        setDarkTheme(false)
        rule.waitUntil(5_000) { !backgroundIsDark() }
    }
}
