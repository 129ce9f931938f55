/*
 * Receives a Status over the status-callback interface and completes the stored task from it:
 * Boolean.TRUE on success, or an API exception built from the status on failure.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanStatusTaskCallback extends IStatusCallback.Stub
{
    public final TaskCompletionSource source;

    public BooleanStatusTaskCallback(TaskCompletionSource taskCompletionSource)
    {
        super();
        this.source = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status)
    {
        // Boolean.TRUE is the success value here, whereas StatusTaskCallback uses null.
        TaskUtil.trySetResultOrApiException(status, Boolean.TRUE, source);
    }
}
