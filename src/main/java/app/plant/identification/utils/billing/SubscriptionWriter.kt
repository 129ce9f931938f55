/*
 * Stores the subscription flag that PremiumChecker reads into the billing DataStore, using the
 * value fixed at construction.
 */
package app.plant.identification.utils.billing

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.plant.identification.App

class SubscriptionWriter(val subscribed: Boolean) {
    suspend fun write(): Preferences {
        // edit applies the change as one transaction and returns the preferences as they stand
        // afterwards.
        return getBillingDataStore(App.instance.applicationContext).edit {
            it[booleanPreferencesKey("KEY_SUBSCRIBED")] = subscribed
        }
    }
}
