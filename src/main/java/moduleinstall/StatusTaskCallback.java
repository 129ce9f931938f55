/*
 * Completes the stored task once a Status arrives: a null result on success, or an API exception
 * built from the status on failure.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends IStatusCallback.Stub
{
    public final TaskCompletionSource source;

    public StatusTaskCallback(TaskCompletionSource source)
    {
        super();
        this.source = source;
    }

    @Override
    public final void onResult(Status status)
    {
        // Unlike BooleanStatusTaskCallback, success yields null rather than Boolean.TRUE.
        TaskUtil.trySetResultOrApiException(status, null, source);
    }
}
