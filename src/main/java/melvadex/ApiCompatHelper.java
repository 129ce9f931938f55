/*
 * Thin static wrappers, each forwarding its arguments unchanged to a single platform or AndroidX
 * setter on notification builders, shortcut builders, windows or a CoordinatorLayout. Several of
 * these setters exist only on newer Android API levels. No method here checks the running version,
 * so callers must make that check before calling.
 */
package melvadex;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ApiCompatHelper {

    /**
     * Attaches bubble metadata to the notification being built.
     */
    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata){
        builder.setBubbleMetadata(bubbleMetadata);
    };
    public static void setContextual(Notification.Action.Builder builder, boolean contextual){
        builder.setContextual(contextual);
    }

    public static void setLocusId(Notification.Builder builder, LocusId value){
        builder.setLocusId(value);
    }

    /**
     * Controls whether the system may add its own suggested actions to this notification.
     */
    public static void setAllowContextualActions(Notification.Builder builder, boolean value){
        builder.setAllowSystemGeneratedContextualActions(value);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId value){
        builder.setLocusId(value);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] value){
        builder.setPersons(value);
    }

    /**
     * Marks the shortcut as long-lived.
     */
    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean value){
        builder.setLongLived(value);
    }

    /**
     * Passing false stops the system from drawing a contrast scrim behind a transparent navigation
     * bar.
     */
    public static void disableNavigationBarContrast(Window window){
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * Passes 0 as defStyleAttr and typedArrayResId as defStyleRes.
     */
    public static void saveCoordinatorAttributes(CoordinatorLayout cdl, Context context, int[] styleable, AttributeSet attrs, TypedArray parentA, int typedArrayResId){
        cdl.saveAttributeDataForStyleable(context, styleable, attrs, parentA, 0, typedArrayResId);
    }

    /**
     * Same call with the two trailing arguments reversed: typedArrayResId becomes defStyleAttr and
     * 0 becomes defStyleRes.
     */
    public static void saveCoordinatorAttributesSwapped(CoordinatorLayout cdl, Context context, int[] styleable, AttributeSet attrs, TypedArray parentA, int typedArrayResId){
        cdl.saveAttributeDataForStyleable(context, styleable, attrs, parentA, typedArrayResId, 0);
    }

    /**
     * Passing false stops the system from enforcing contrast behind a transparent status bar.
     */
    public static void disableStatusBarContrast(Window window){
        window.setStatusBarContrastEnforced(false);
    }
}
