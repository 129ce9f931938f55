/*
 * Adapts a Kotlin Function1 into a Play services success listener.
 */
package helper;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Hands the task result straight to the wrapped function, unchanged.
 */
public final class SuccessCallbackWrapper implements OnSuccessListener {
    public final Function1 function;

    public SuccessCallbackWrapper(Function1 handler) {
        this.function = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 getterDescriptor = this.function;
        // The handler is checked on every call, so a null handler fails here rather than when the
        // wrapper is constructed.
        Intrinsics.checkNotNullParameter(getterDescriptor, "$tmp0");
        getterDescriptor.invoke(result);
    }
}
