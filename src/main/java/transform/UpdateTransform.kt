package transform

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** Stands for the internal transform lambda of datastore-preferences' `PreferenceDataStore.updateData`. */
class UpdateTransform(
    val transform: suspend (Preferences) -> Preferences,
    val completion: Continuation<*>?,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences = transform(preferences)
}
