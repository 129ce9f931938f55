/*
 * Adapts a Flow to a Publisher: each subscribe call builds a new SubscriptionAdapter over the
 * shared source and context and hands it to the subscriber through onSubscribe.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

import app.coroutine.CoroutineContext;

import flow.streams.Publisher;
import flow.streams.Subscriber;

/**
 * Publisher that hands each subscriber a subscription over a flow source.
 */
public final class FlowPublisher implements Publisher {
    public final Flow source;
    public final CoroutineContext context;

    public FlowPublisher(Flow source, CoroutineContext context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        // A null subscriber is rejected before any adapter is created.
        if (subscriber == null) throw new NullPointerException();
        SubscriptionAdapter http = new SubscriptionAdapter(this.source, subscriber, this.context);
        subscriber.onSubscribe(http);
    }
}
