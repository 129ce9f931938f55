package helper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.collections.OooOo00_2;

/**
 * Fetches and activates remote config. Completion goes to RemoteConfigCompleteListener and
 * failures to FetchFailureListener.
 */
public final class ConfigFetchTask implements Runnable {
    public final FirebaseRemoteConfig remoteConfig;
    public final long fetchTime;

    public ConfigFetchTask(long time, FirebaseRemoteConfig config) {
        this.remoteConfig = config;
        this.fetchTime = time;
    }

    @Override
    public final void run() {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        OooOo00_2.OooOO0(firebaseRemoteConfig, "$remoteConfig");
        Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
        // fetchTime is passed through as given, so the stored time is the one set when the task
        // was built.
        task.addOnCompleteListener(new RemoteConfigCompleteListener(this.fetchTime, firebaseRemoteConfig))
                .addOnFailureListener(new FetchFailureListener());
    }
}
