/*
 * Declares callbacks for subscription start, each item, an error and completion.
 */
package flow.streams;

public interface Subscriber
{
  public void onComplete();

  public void onError(Throwable throwable);

  public void onNext(Object item);

  public void onSubscribe(Subscription subscription);
}
