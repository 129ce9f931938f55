/*
 * Gives one preferences DataStore named "billing". Reaching it through the application context
 * keeps every caller on the same instance.
 */
package app.plant.identification.utils.billing

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.billingStore: DataStore<Preferences> by preferencesDataStore(name = "billing")

/** The one DataStore that holds the subscription state. */
fun getBillingDataStore(context: Context): DataStore<Preferences> = context.applicationContext.billingStore
