/*
 * Holds one shared uptime-clock factory in a static constant, created once when the class loads.
 */
package clock;

import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

@SuppressWarnings({"javadoc"})
public abstract class UptimeClockHolder
{
    public static final TimeModule_UptimeClockFactory uptimeClock = new TimeModule_UptimeClockFactory();
}
