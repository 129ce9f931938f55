/*
 * Reports the subscription flag kept in the billing DataStore under the same key that
 * SubscriptionWriter sets.
 */
package app.plant.identification.utils.billing

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.plant.identification.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PremiumChecker {
    suspend fun check(): Boolean? {
        // Null, not false, when the flag was never written.
        return getBillingDataStore(App.instance.applicationContext).data.map { it[booleanPreferencesKey("KEY_SUBSCRIBED")] }.first()
    }
}
