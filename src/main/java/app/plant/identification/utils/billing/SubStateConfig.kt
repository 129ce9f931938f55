package app.plant.identification.utils.billing

import app.plant.identification.App
import app.plant.identification.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The premium flag. It is read once from the billing DataStore, kept in memory, and written
 * through on saveSubStatus. Nothing stored means not premium.
 */
object SubStateConfig {
    @Volatile
    private var premium: Boolean? = null

    fun isPremium(): Boolean {
        premium?.let { return it }
        val stored = runBlocking(Dispatchers.IO) { PremiumChecker().check() } ?: false
        premium = stored
        return stored
    }

    @JvmStatic
    fun saveSubStatus(subscribed: Boolean) {
        premium = subscribed
        GlobalScope.launch(Dispatchers.IO) { SubscriptionWriter(subscribed).write() }
    }

    /** The subscription product ids, in display order, from R.array.sub_ids. */
    @JvmStatic
    fun getSubIds(): MutableList<String> =
        App.instance.resources.getStringArray(R.array.sub_ids).toMutableList()
}
