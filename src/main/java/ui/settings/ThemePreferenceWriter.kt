/*
 * Suspends while storing the given flag under the DataStore boolean key "dark_theme", reached
 * through the context held by the view model's user preferences.
 */
package ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.quarorio.xirea.data.preferences.dataStore

class ThemePreferenceWriter(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {

    suspend fun write() {

        // edit applies the change as one atomic transaction and resumes only after the new value
        // has been persisted.
        viewModel.userPreferences.context.dataStore.edit {

            it[booleanPreferencesKey("dark_theme")] = enabled
        }
    }
}
