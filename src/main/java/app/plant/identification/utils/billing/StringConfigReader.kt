/*
 * Reads the String stored under a caller-given key in the billing DataStore, as a one-time
 * snapshot.
 */
package app.plant.identification.utils.billing

import androidx.datastore.preferences.core.stringPreferencesKey
import app.plant.identification.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StringConfigReader(val key: String) {
    suspend fun read(): String? {
        // Yields null when the key has no stored value.
        return getBillingDataStore(App.instance.applicationContext).data.map { it[stringPreferencesKey(key)] }.first()
    }
}
