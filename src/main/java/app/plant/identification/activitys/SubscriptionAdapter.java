package app.plant.identification.activitys;

/**
 * What the result screen may show once identification ends: the result (UNLOCKED), the subscribe
 * screen (LOCKED), or nothing more (NONE, also the state before a result and after a request that
 * had no allowance). ResultCallbacks switches on the ordinal, in this order.
 */
public enum SubscriptionAdapter {
    UNLOCKED,
    LOCKED,
    NONE
}
