/*
 * A single Runnable whose run method takes one of several branches, picked by an integer kind. It
 * holds three untyped arguments whose meaning depends on that branch. Kinds 1 and 2 replay
 * lifecycle callbacks up to the host's current stage. Kind 3 decodes a bitmap off the main thread
 * and blocks until it has been posted. Kind 4 handles an intent. Kind 5, and any unlisted kind,
 * sends a crash report and then sleeps for a backoff delay.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.iid.zze;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import reports.ReportSender;

public final class OooOOO0_2 extends Object
implements Runnable
{
	/**
	 * Chooses the branch in run; any value not listed there falls through to the report-sending
	 * branch.
	 */
	public int OooO0o0;

	public final Object OooO0oo;

	public final Object OooO0o;

	public final Object OooO0oO;

	/**
	 * Fixes kind 5, so run sends this report and then sleeps for the rate-limit delay.
	 */
	public OooOOO0_2(ReportSender reportSender, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource task) {
		this(reportSender, crashlyticsReportWithSessionId, 5, task);
	}

	/**
	 * Arguments are stored untyped and cast only in run, so a mismatch between kind and argument
	 * types surfaces as a ClassCastException at run time.
	 */
	public OooOOO0_2(Object first, Object second, int kind, Object third) {
		this.OooO0o0 = kind;
		this.OooO0oo = first;
		this.OooO0o = second;
		this.OooO0oO = third;
	}

	@Override
	public final void run()
	{
		Object first = OooO0oo;
		Object second = OooO0o;
		Object third = OooO0oO;
		switch (OooO0o0) {
		case 0:
			if (!Oooo000_2.OooO0O0)
			{
				((MediaServiceConnection) first).getClass();
				throw null;
			}
			Log.d("MediaBrowserCompat", (new StringBuilder()).append("MediaServiceConnection.onServiceConnected name=").append((ComponentName) second).append(" binder=").append((IBinder) third).toString());
			((MediaServiceConnection) first).getClass();
			throw null;

		// The int returned by zzb.zza decides how many callbacks fire, in order; for example, 3
		// gives onCreate, onStart and onResume, but not onStop or onDestroy.
		case 1:
			zzb lifecycleHost = (zzb) first;
			Bundle state1 = null;
			if (zzb.zza(lifecycleHost) > 0) {
				LifecycleCallback b = (LifecycleCallback) second;
				// Saved state is looked up under the key in third only when the host has a bundle;
				// otherwise onCreate receives null.
				if (zzb.zzb(lifecycleHost) != null) {
					String key = (String) third;
					Bundle state = zzb.zzb(lifecycleHost);
					state1 = state.getBundle(key);
				}

				b.onCreate(state1);
			}

			if (zzb.zza(lifecycleHost) >= 2)
			{
				((LifecycleCallback) second).onStart();
			}

			if (zzb.zza(lifecycleHost) >= 3)
			{
				((LifecycleCallback) second).onResume();
			}

			if (zzb.zza(lifecycleHost) >= 4)
			{
				((LifecycleCallback) second).onStop();
			}

			if (zzb.zza(lifecycleHost) >= 5)
			{
				((LifecycleCallback) second).onDestroy();
			}
			return;

		// Same replay as kind 1, against a zzd host.
		case 2:
			zzd lifecycleHostCompat = (zzd) first;
			Bundle state2 = null;
			if (zzd.zza(lifecycleHostCompat) > 0) {
				LifecycleCallback b = (LifecycleCallback) second;
				if (zzd.zzb(lifecycleHostCompat) != null) {
					String key = (String) third;
					Bundle state = zzd.zzb(lifecycleHostCompat);
					state2 = state.getBundle(key);
				}

				b.onCreate(state2);
			}

			if (zzd.zza(lifecycleHostCompat) >= 2)
			{
				((LifecycleCallback) second).onStart();
			}

			if (zzd.zza(lifecycleHostCompat) >= 3)
			{
				((LifecycleCallback) second).onResume();
			}

			if (zzd.zza(lifecycleHostCompat) >= 4)
			{
				((LifecycleCallback) second).onStop();
			}

			if (zzd.zza(lifecycleHostCompat) >= 5)
			{
				((LifecycleCallback) second).onDestroy();
			}
			return;

		// The intent in second is handled first, and only then is the intent in third passed to
		// zze.zzd.
		case 4:
			zze intentService = (zze) first;
			intentService.handleIntent((Intent) second);
			zze.zzd(intentService, (Intent) third);
			return;

		case 3:
			// Decoding does file I/O, so this branch is rejected when it runs on the main thread.
			Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
			ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) third;
			Bitmap bitmap = null;
			// A null descriptor skips decoding and posts a null bitmap; an OutOfMemoryError is
			// logged and also leaves the bitmap null.
			if (parcelFileDescriptor != null)
			{
				try {
					bitmap = BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptor) third).getFileDescriptor());
				} catch (OutOfMemoryError e) {
					Log.e("ImageManager", "OOM while loading bitmap for uri: ".concat(String.valueOf((Uri) second)), e);
				}

				// The descriptor is closed whether or not decoding succeeded, and a close failure
				// is only logged.
				try {
					((ParcelFileDescriptor) third).close();
				} catch (IOException e) {
					Log.e("ImageManager", "closed failed", e);
				}
			}

			// The one-count latch goes to the posted runnable and is awaited here, so run returns
			// only once it reaches zero or the wait is interrupted.
			CountDownLatch countDownLatch = new CountDownLatch(1);
			ImageManager imageManager = (ImageManager) first;
			Uri uri = (Uri) second;
			ImageManager.zab(imageManager).post(new com.google.android.gms.common.images.OooO0O0_2(imageManager, uri, bitmap, countDownLatch));

			try
			{
				countDownLatch.await();
			}
			catch (InterruptedException interruptedexception)
			{
				// An interrupt ends the wait with a warning, and run returns.
				Log.w("ImageManager", (new StringBuilder("Latch interrupted while posting ")).append((Uri) second).toString());
			}
			return;

		default:
		case 5:
			ReportSender reportSender = (ReportSender) first;
			CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) second;
			TaskCompletionSource task = (TaskCompletionSource) third;
			// Once the report is sent, the dropped on-demand count is reset and the thread sleeps
			// so that reports are spaced out.
			reportSender.sendReport(crashlyticsReportWithSessionId, task);
			reportSender.onDemandCounter.resetDroppedOnDemandExceptions();
			// Base interval in ms between reports; at 10 per minute, 60000 / 10 = 6000 ms.
			var d2 = (double) 60000.0 / reportSender.ratePerMinute;

			double d = reportSender.calculateExponent();

			// The delay grows as base to the power of the exponent, times the interval, capped at
			// one hour (3.6E06 ms); for example, base 2, exponent 3 and interval 6000 give 48000
			// ms.
			double min = Math.min(3.6E06, Math.pow(reportSender.base, d) * d2);

			// Logs the delay in seconds to two decimals; Locale.US keeps the decimal separator a
			// dot.
			Logger.getLogger().d("Delay for: " + String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(min / 1000.0)}) + " s for report: " + crashlyticsReportWithSessionId.getSessionId());
			// Fractional milliseconds are truncated.
			long delay = (long) min;
			try {
				// An interrupt cuts the sleep short and is swallowed.
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				/* Ignore */
			}

			return;
		}
	}
}
