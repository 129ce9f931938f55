/*
 * A Runnable that starts a Firebase Remote Config fetch-and-activate. It attaches a completion
 * listener built from the stored fetch time and config, plus a separate failure listener.
 */
package helper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetcher implements Runnable {
    public final FirebaseRemoteConfig remoteConfig;
    public final long fetchTime;

    public RemoteConfigFetcher(long time, FirebaseRemoteConfig config) {
        this.remoteConfig = config;
        this.fetchTime = time;
    }

    @Override
    public final void run() {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        // Throws before any fetch starts if the config passed in was null.
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$remoteConfig");
        Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
        task.addOnCompleteListener(new RemoteConfigCompleteListener(this.fetchTime, firebaseRemoteConfig))
                .addOnFailureListener(new FetchFailureListener());
    }
}
