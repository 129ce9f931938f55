/*
 * Reads the Long stored under a caller-given key in the billing DataStore, as a one-time snapshot.
 */
package app.plant.identification.utils.billing

import androidx.datastore.preferences.core.longPreferencesKey
import app.plant.identification.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LongConfigReader(val key: String) {
    suspend fun read(): Long? {
        // Yields null when the key has no stored value.
        return getBillingDataStore(App.instance.applicationContext).data.map { it[longPreferencesKey(key)] }.first()
    }
}
