/*
 * A task failure listener that only checks the exception is non-null and otherwise ignores the
 * failure.
 */
package helper;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FetchFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
