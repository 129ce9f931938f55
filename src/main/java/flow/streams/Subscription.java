/*
 * Declares how a subscription is cancelled or asked for more items.
 */
package flow.streams;

public interface Subscription
{
  public void cancel();

  public void request(long count);
}
