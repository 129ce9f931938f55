package androidx.constraintlayout.core.state;

import identify.IdentifyConverter;

import helper.AppExecutorHub;
import helper.JsonPostTask;

import app.callback.EventCallback;
import app.callback.ValueCallback;

import app.ui.FavItemClickListener;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.plant.identification.App;
import app.plant.identification.Fragments.v2.FavFragmentV2;
import app.plant.identification.Fragments.v2.FavPlantChildFragment;
import app.plant.identification.R;
import app.plant.identification.activity.WallpaperActivity;
import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.greendao.PlantFav;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.Oooo000_2;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.o000oOoO_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

// Shared callback: the int field selects the action where one method serves several cases.
public final class OooO00o implements Interpolator, TabLayoutMediator.TabConfigurationStrategy, FavItemClickListener, ValueCallback, OnApplyWindowInsetsListener, EventCallback, SynchronizationGuard.CriticalSection, o000oOoO_2, Oooo000_2, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {
    public final int OooO0o0;
    public final Object OooO0o;

    /**
     * The object must be of the type the invoked method casts to, or that call throws
     * ClassCastException. Only methods that switch read the int.
     */
    public OooO00o(Object obj, int i) {
        this.OooO0o0 = i;
        this.OooO0o = obj;
    }

    @Override
    public final void onValue(Object obj) {
        WallpaperActivity activity = (WallpaperActivity) this.OooO0o;
        WallpaperBean bean = (WallpaperBean) obj;
        ArrayList list = activity.wallpapers;
        // The position is -1 when the bean is not in the list. The preview still receives the
        // whole list.
        int position = list.indexOf(bean);
        Intent intent = new Intent(activity, WallpaperPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The full list travels as one Serializable extra, so the preview can page through every
        // wallpaper.
        bundle.putSerializable("KEY_DATA", list);
        bundle.putInt("KEY_POSITION", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void onItemClick(PlantFav plantFav) {
        FavPlantChildFragment fragment = (FavPlantChildFragment) this.OooO0o;
        // Opening an unviewed favourite marks it viewed and lowers the app's counter.
        if (plantFav.getPlantStatus() != 0) {
            // The status is reset and persisted before the counter drops. Opening the same object
            // again then skips this block and does not decrement twice.
            plantFav.setPlantStatus(0);
            AppExecutorHub.getInstance();
            AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
            App app = App.instance;
            app.setUnviewedFavCount(app.getUnviewedFavCount() - 1);
        }
        ArrayList list = new ArrayList<>();
        list.add(IdentifyConverter.fromPlantFav(plantFav));
        PlantInfoActivityB.start(fragment.getActivity(), list);
    }

    @Override
    public final void onEvent() {
        JsonPostTask task = (JsonPostTask) this.OooO0o;
        // With no handler, the error is dropped silently. Otherwise the handler receives the
        // task's own what code with "error" as the payload.
        Handler handler = task.handler;
        if (handler != null) {
            Message message = new Message();
            message.what = task.messageWhat;
            message.obj = "error";
            handler.sendMessage(message);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // 16 maps the cursor through SQLiteEventStore with the stored map. Any other value logs
        // the session event.
        switch (this.OooO0o0) {
            case 16:
                return SQLiteEventStore.OoooO0((Map) this.OooO0o, (Cursor) obj);
            default:
                return EventGDTLogger.OooO00o((EventGDTLogger) this.OooO0o, (SessionEvent) obj);
        }
    }

    @Override
    public final Object execute() {
        // 10 cleans up the event store, 11 loads client metrics and 12 goes to Uploader. Every
        // other value goes to WorkInitializer.
        switch (this.OooO0o0) {
            case 10:
                return ((EventStore) this.OooO0o).cleanUp();
            case 11:
                return ((ClientHealthMetricsStore) this.OooO0o).loadClientMetrics();
            case 12:
                return Uploader.OooO0OO((Uploader) this.OooO0o);
            default:
                return WorkInitializer.OooO00o((WorkInitializer) this.OooO0o);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // The stored string is passed through with each input fraction.
        return Transition.OooO0Oo((String) this.OooO0o, f);
    }

    @Override
    public final void handle(Provider provider) {
        // Only 19 goes to the native component proxy. Every other value treats the object as a
        // remote config listener.
        switch (this.OooO0o0) {
            case 19:
                CrashlyticsNativeComponentDeferredProxy.OooO0O0((CrashlyticsNativeComponentDeferredProxy) this.OooO0o, provider);
                return;
            default:
                RemoteConfigDeferredProxy.OooO00o((CrashlyticsRemoteConfigListener) this.OooO0o, provider);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MelvaDexActivity activity = (MelvaDexActivity) this.OooO0o;
        try {
            // Top bar takes the top inset, bottom bar the bottom inset (system bars and keyboard).
            Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
            View topBar = activity.topBar;
            if (topBar != null) {
                ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                // Margins apply only under MarginLayoutParams. Other layout params leave the bar
                // untouched.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    params.topMargin = insets.top;
                    // Reassigning the params requests a new layout so the changed margin takes
                    // effect.
                    activity.topBar.setLayoutParams(params);
                }
            }
            View bottomBar = activity.bottomBar;
            if (bottomBar != null) {
                ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    params.bottomMargin = insets.bottom;
                    activity.bottomBar.setLayoutParams(params);
                }
            }
        } catch (Throwable ignored) {
        }
        // Consuming the insets stops them reaching child views, so no view pads for the bars
        // twice.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        FavFragmentV2 fragment = (FavFragmentV2) this.OooO0o;
        // Tab 0 shows the plant_1 string, and every later position shows diagnosis.
        tab.setText(fragment.getString(i == 0 ? R.string.plant_1 : R.string.diagnosis));
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView) this.OooO0o, view, commandArguments);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.OooO0O0((MaskableFrameLayout) this.OooO0o, canvas);
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.OooO0O0((ConfigFetchHandler.FetchResponse) this.OooO0o, (ConfigContainer) obj);
    }

    @Override
    public final Object then(Task task) {
        // 21 goes to the session reporting coordinator, and 22 pairs the task with the stored
        // latch. Every other value treats the stored object as a Task.
        switch (this.OooO0o0) {
            case 21:
                return SessionReportingCoordinator.OooO0O0((SessionReportingCoordinator) this.OooO0o, task);
            case 22:
                return Utils.OooO0O0((CountDownLatch) this.OooO0o, task);
            default:
                return FirebaseRemoteConfig.OooO0Oo((Task) this.OooO0o, task);
        }
    }
}
