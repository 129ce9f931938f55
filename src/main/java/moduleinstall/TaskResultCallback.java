/*
 * Routes one kind of service reply to a task, picked by the type code: 0 for availability, 1 for a
 * plain status, 2 for an install response and 3 for an install-intent response. Each override
 * completes the task only when the code matches its own kind, and otherwise hands the reply to the
 * base class method.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends zaa
{
    /**
     * Codes outside 0 to 3 match no override, so every reply goes to the base class.
     */
    public final int type;
    public final TaskCompletionSource source;

    public TaskResultCallback(TaskCompletionSource source, int i)
    {
        super();
        type = i;
        this.source = source;
    }

    @Override
    public final void zab(Status status)
    {
        switch (type)
        {
        case 1:
            // Type 1 uses only the status, so success completes the task with null.
            TaskUtil.trySetResultOrApiException(status, null, source);
            break;
        default:
            super.zab(status);
            break;
        }
    }

    @Override
    public final void zac(Status status, ModuleInstallIntentResponse response)
    {
        switch (type)
        {
        case 3:
            // Type 3: on success the intent response becomes the task result.
            TaskUtil.trySetResultOrApiException(status, response, source);
            break;
        default:
            super.zac(status, response);
            break;
        }
    }

    @Override
    public final void zad(Status status, ModuleInstallResponse response)
    {
        switch (type)
        {
        case 2:
            // Type 2: on success the install response becomes the task result.
            TaskUtil.trySetResultOrApiException(status, response, source);
            break;
        default:
            super.zad(status, response);
            break;
        }
    }

    @Override
    public final void zae(Status status, ModuleAvailabilityResponse response)
    {
        switch (type)
        {
        case 0:
            // Example: with type 0 an availability reply completes the task with that response,
            // while an install reply goes to super.zad.
            TaskUtil.trySetResultOrApiException(status, response, source);
            break;
        default:
            super.zae(status, response);
            break;
        }
    }
}
