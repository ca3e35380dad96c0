/*
 * Checks that the selected model id and dark theme flag are read back by a new UserPreferences
 * over the same context, and that an empty model id reads as null. The model id goes through
 * setSelectedModel while the theme flag is written straight to the shared dataStore under its key.
 */
package com.quarorio.xirea.data.preferences

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    @Test
    fun selectedModelAndDarkThemeAreKeptForANewInstance() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = UserPreferences(context)
        prefs.setSelectedModel("tinyllama-1.1b-chat-q4_k_m")
        context.dataStore.edit { it[UserPreferences.Keys.DARK_THEME] = true }

        // A second instance is used so the values must come from the shared store, not from the
        // first object.
        val again = UserPreferences(context).preferences.first()
        assertEquals("tinyllama-1.1b-chat-q4_k_m", again.selectedModelId)
        assertTrue(again.darkTheme)

        // Deleting the active model stores "", which reads as no selection.
        prefs.setSelectedModel("")
        context.dataStore.edit { it[UserPreferences.Keys.DARK_THEME] = false }
        val cleared = UserPreferences(context).preferences.first()
        assertNull(cleared.selectedModelId)
        assertFalse(cleared.darkTheme)
    }
}
