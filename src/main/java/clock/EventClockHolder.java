/*
 * Holds one shared event-clock factory in a static constant, created once for reuse.
 */
package clock;

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

@SuppressWarnings({"javadoc"})
public abstract class EventClockHolder
{
    public static final TimeModule_EventClockFactory eventClock = new TimeModule_EventClockFactory();
}
