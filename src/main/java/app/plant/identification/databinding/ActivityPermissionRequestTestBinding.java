package app.plant.identification.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Arguments are positional, and the ImageViews and TextViews share types, so a wrong order still
 * compiles. Order: root, left icon, title, animation, right icon, subtitle, action.
 */
public final class ActivityPermissionRequestTestBinding implements ViewBinding {
    public final ImageView leftIcon;

    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final LottieAnimationView lottieAnimation;

    public final ImageView rightIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    public ActivityPermissionRequestTestBinding(ConstraintLayout constraintLayout, ImageView imageView,
                                                TextView textView, LottieAnimationView lottieAnimationView,
                                                ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.leftIcon = imageView;
        this.titleText = textView;
        this.lottieAnimation = lottieAnimationView;
        this.rightIcon = imageView2;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }

    /**
     * The root is the ConstraintLayout passed first to the constructor.
     */
    public View getRoot() {
        return this.rootLayout;
    }
}
