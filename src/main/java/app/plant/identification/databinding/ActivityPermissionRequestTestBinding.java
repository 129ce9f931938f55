/*
 * Holds typed references to the views of the activity_permission_request_test layout. inflate
 * builds the view tree from that layout and hands it to bind, which looks up each child by id and
 * passes the results to the constructor; getRoot returns the ConstraintLayout root.
 */
package app.plant.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.plant.identification.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Arguments are positional, and the ImageViews and TextViews share types, so a wrong order still
 * compiles. Order: root, status icon, content text, loading animation, close button, restart
 * hint, restart button.
 */
public final class ActivityPermissionRequestTestBinding implements ViewBinding {
    public final ImageView statusOne;

    public final ConstraintLayout rootLayout;
    public final TextView btnRestart;
    public final LottieAnimationView lavLoadingOne;

    public final ImageView btnClose;

    public final TextView tvRestart;

    public final TextView tvContentOne;

    public ActivityPermissionRequestTestBinding(ConstraintLayout constraintLayout, ImageView imageView,
                                                TextView textView, LottieAnimationView lottieAnimationView,
                                                ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.statusOne = imageView;
        this.tvContentOne = textView;
        this.lavLoadingOne = lottieAnimationView;
        this.btnClose = imageView2;
        this.tvRestart = textView2;
        this.btnRestart = textView3;
    }

    public static ActivityPermissionRequestTestBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout params declared on the XML root are not applied, and the
        // caller must attach getRoot() itself, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_permission_request_test, null, false));
    }

    public static ActivityPermissionRequestTestBinding bind(View root) {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout;
        // findViewById returns null for any id missing from the layout, and that null is stored in
        // the field as is.
        return new ActivityPermissionRequestTestBinding((ConstraintLayout) root,
                root.findViewById(R.id.statusOne), root.findViewById(R.id.tvContentOne),
                root.findViewById(R.id.lavLoadingOne), root.findViewById(R.id.btnClose),
                root.findViewById(R.id.tvRestart), root.findViewById(R.id.btnRestart));
    }

    public View getRoot() {
        return this.rootLayout;
    }
}
