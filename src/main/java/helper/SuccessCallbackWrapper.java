package helper;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.collections.OooOo00_2;

import descriptor.GetterDescriptor;

/**
 * Hands the task result straight to the wrapped SuccessHandler, unchanged.
 */
public final class SuccessCallbackWrapper implements OnSuccessListener {
    public final GetterDescriptor function;

    public SuccessCallbackWrapper(SuccessHandler handler) {
        this.function = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        GetterDescriptor getterDescriptor = this.function;
        OooOo00_2.OooOO0(getterDescriptor, "$tmp0");
        getterDescriptor.invoke(result);
    }
}
