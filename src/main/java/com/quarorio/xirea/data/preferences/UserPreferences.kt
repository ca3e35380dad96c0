/*
 * Keeps two settings, the selected model id and the dark-theme flag, in the app's settings
 * DataStore and exposes them together as one Flow of Values.
 */
package com.quarorio.xirea.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate creates the DataStore for the settings file on first use and returns that same
 * instance afterwards.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class UserPreferences(val context: Context) {
    object Keys {
        /** "" means no model is selected. */
        val SELECTED_MODEL_ID = stringPreferencesKey("selected_model_id")
        val DARK_THEME = booleanPreferencesKey("dark_theme")
    }

    data class Values(val selectedModelId: String?, val darkTheme: Boolean)

    // An absent key and an empty stored id both read as a null selectedModelId, so callers test
    // only for null; an absent dark_theme reads as false.
    val preferences: Flow<Values> = context.dataStore.data.map {
        Values(it[Keys.SELECTED_MODEL_ID]?.ifEmpty { null }, it[Keys.DARK_THEME] ?: false)
    }

    // Any id is written as given, and storing an empty id reads back as no selection.
    suspend fun setSelectedModel(id: String) {
        context.dataStore.edit { it[Keys.SELECTED_MODEL_ID] = id }
    }
}
