/*
 * Handles the completion of a Firebase Remote Config fetch. When the task succeeds, the time
 * captured at construction is saved as the last fetch time. Then, whether or not the fetch
 * succeeded, the diagnosis prompt and API values are copied from the config into preferences.
 */
package helper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final long fetchTime;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigCompleteListener(long time, FirebaseRemoteConfig config) {
        this.fetchTime = time;
        this.remoteConfig = config;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task keeps the previously stored fetch time.
        if (task.isSuccessful()) {
            Boolean ok = (Boolean) task.getResult();
            PrefsHelper.getInstance().getClass();
            PrefsHelper.putLong(this.fetchTime, "key_last_get_firebase_remote_config_time");
        }

        // This runs even after a failed fetch, so the values come from whatever config is
        // currently active.
        try {
            String diagnosisPrompt = firebaseRemoteConfig.getString("diagnosis_prompt");
            Intrinsics.checkNotNullExpressionValue(diagnosisPrompt, "remoteConfig.getString(\"diagnosis_prompt\")");

            // getString returns "" for a key with no value, and this check keeps the earlier
            // stored prompt in that case instead of overwriting it with "".
            if (diagnosisPrompt.length() > 0) {
                PrefsHelper.getInstance().getClass();
                PrefsHelper.putString("key_last_diagnosis_prompt", diagnosisPrompt);
            }

            String diagnosisApi = firebaseRemoteConfig.getString("diagnosis_api");
            Intrinsics.checkNotNullExpressionValue(diagnosisApi, "remoteConfig.getString(\"diagnosis_api\")");

            // Same rule as the prompt: an empty value leaves the previously saved API string in
            // place.
            if (diagnosisApi.length() > 0) {
                PrefsHelper.getInstance().getClass();
                PrefsHelper.putString("key_last_diagnosis_api", diagnosisApi);
            }
        } catch (Throwable e) {
            // A failure here leaves the stored values as they were.
        }
    }
}
