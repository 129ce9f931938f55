/*
 * Declares the single call that attaches a subscriber to this source.
 */
package flow.streams;

public interface Publisher
{
  public void subscribe(Subscriber subscriber);
}
