package helper;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.collections.OooOo00_2;

/**
 * Receives fetch failures and does nothing else with them.
 */
public final class FetchFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        OooOo00_2.OooOO0(it, "it");
    }
}
