/*
 * Joins the subscriber and publisher contracts into one type with no added members.
 */
package flow.streams;

public interface Processor extends Subscriber, Publisher
{
  
}
