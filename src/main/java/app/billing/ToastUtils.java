/*
 * Shows a long toast using the application context, and posts the work to the main looper when
 * called from another thread.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.UiActionRunnable;

import app.plant.identification.App;

import kotlin.jvm.internal.Intrinsics;

public final class ToastUtils
{
    public static final void showToast(ToastUtils toastUtils, String message)
    {
        // Looper.myLooper() returns null on a thread without a looper, so such threads take the
        // posting branch.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()))
        {
            Toast.makeText(App.instance.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } else
        {
            (new Handler(Looper.getMainLooper())).post(new UiActionRunnable(message, 9));
        }
    }

}
