package app.plant.identification.statistics.utils.action;

/**
 * An action without arguments: the paywalls hand two of these to BillingManager, one run when the
 * prices are in and one when the subscription state is known.
 */
public interface Action0 {
    void call();
}
