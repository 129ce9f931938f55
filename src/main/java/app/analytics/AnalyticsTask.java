/*
 * Runs one deferred job chosen by kind: 0 and 1 read a value through FirebaseAnalytics.zza on the
 * target, and any other kind maintains a DiskJournalCache target.
 */
package app.analytics;

import storage.DiskJournalCache;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AnalyticsTask implements Callable {

	public final int kind;
	public final Object target;

	public AnalyticsTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public final Object call() throws IOException {

		switch (kind) {
			case 0:
				return FirebaseAnalytics.zza((FirebaseAnalytics) target).zze();
			case 1:
				return FirebaseAnalytics.zza((FirebaseAnalytics) target).zzc();
			default:
				// Trims the cache and rebuilds its journal when required, if it is still open
				DiskJournalCache cache = (DiskJournalCache) target;
				// A null journalWriter skips every step, and the call still returns null.
				synchronized (cache) {
					if (cache.journalWriter != null) {
						cache.trimToSize();
						if (cache.journalRebuildRequired()) {
							cache.rebuildJournal();
							// Zeroed only after a rebuild; a trim on its own leaves the count as
							// it was.
							cache.redundantOpCount = 0;
						}
					}
					return null;
				}
		}
	}
}
