/*
 * Shows one posted plant photo full screen with its author's avatar, nickname, description and
 * like count, and offers a square crop view plus like, unlike, edit, back and delete handling. A
 * caller starts it through launch, which packs every value into intent extras. onCreate reads them
 * back under the same keys, binds the views, loads images with Glide and hands each user action to
 * small listener objects that receive this activity. isLike is the shared state that
 * updateLikeAnimation turns into which of the two Lottie views is shown. Delayed tasks go through
 * one Handler, which onDestroy empties.
 */
package app.plant.identification.activity.post;

import app.plant.callback.BackPressedCallback;

import postshow.PostShowAnimatorListener;
import postshow.PostActionConsumer;
import postshow.PostShowClickListener;
import postshow.PostShowCropListener;
import postshow.PostShowPermissionRunnable;
import postshow.PostShowViewClickListener;
import postshow.BitmapLoadCallback;

import app.api.ApiClient;

import helper.PressScaleTouchListener;

import app.logdata.LogDataStore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.repository.request.DeletePlantBody;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.skydoves.powermenu.PowerMenu;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import appinfo.AppInfo;

import com.bumptech.glide.request.RequestOptions;

import fav.callbacks.ClickHandler;

public class PostShowActivity extends AppCompatActivity {
    /**
     * Default like count used when the launching intent carries no KEY_LIKE_COUNT extra.
     */
    public static final int ZERO_DEFAULT = 0;
    public ImageView backgroundImage;
    public String descText;
    public LottieAnimationView finishButton;
    public boolean cropEnabled = false;
    public ViewGroup cropLayout;
    public CropImageView cropImageView;
    public CircleImageView headImage;
    public String headPath;
    public boolean identifyFlag;
    public String imagePath;
    public boolean isLike;
    public LottieAnimationView likeAnimView;
    public int likeCount;
    public TextView likeCountView;
    public TextView descView;
    public String nickName;
    public TextView nickNameView;
    public Intent pendingIntent;
    public String postUuid;
    public ImageView sendImage;
    public String userId;
    public LottieAnimationView unlikeAnimView;
    public String extraString;
    /**
     * One handler carries both delayed tasks posted in onCreate, so onDestroy can drop whatever is
     * still pending with a single call.
     */
    private final Handler handler = new Handler();


    /**
     * Each extra key written here must match the key onCreate reads; a renamed key would silently
     * fall back to null, false or zero there. The activity is started for a result with request
     * code 1020.
     */
    public static void launch(Activity ctx, String url, String headPath, String userName, String desc, int likeCount,
                              boolean isLike, String uuid, String creatorId, boolean fromIdentification) {
        Intent intent = new Intent(ctx, PostShowActivity.class);
        intent.putExtra("KEY_IMAGE_PATH", url);
        intent.putExtra("KEY_HEAD_PATH", headPath);
        intent.putExtra("KEY_IS_LIKE", isLike);
        intent.putExtra("KEY_NICK_NAME", userName);
        intent.putExtra("KEY_LIKE_COUNT", likeCount);
        intent.putExtra("KEY_DESC_TEXT", desc);
        intent.putExtra("KEY_UUID", uuid);
        intent.putExtra("KEY_USRID", creatorId);
        intent.putExtra("KEY_IDENTIFY", fromIdentification);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivityForResult(intent, 1020);
    }

    /**
     * Exactly one of the two Lottie views is visible: a liked post shows unlikeAnimView, an
     * unliked one shows likeAnimView. INVISIBLE rather than GONE keeps the hidden view's space, so
     * the layout does not shift when the state flips.
     */
    public final void updateLikeAnimation() {
        if (isLike) {
            unlikeAnimView.setVisibility(View.VISIBLE);
            likeAnimView.setVisibility(View.INVISIBLE);
        } else {
            likeAnimView.setVisibility(View.VISIBLE);
            unlikeAnimView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code starts the delete; the request code is not checked, so any
        // returning activity that gives this code triggers it.
        if (resultCode == 8224) {
            // Sends the delete for postUuid on the IO scheduler and delivers the response to
            // PostActionConsumer on the main thread, where it may touch views.
            ApiClient.api.deletePlant("https://api.backend.example/computer/delPlantPost", new DeletePlantBody(this.postUuid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostActionConsumer(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindowManager().getDefaultDisplay().getSize(new Point());
        LogDataStore.saveLogs("normal_page", "moment_inside", "page", "interaction", "display");
        setContentView(R.layout.activity_post_show);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 9));
        this.imagePath = getIntent().getStringExtra("KEY_IMAGE_PATH");
        this.headPath = getIntent().getStringExtra("KEY_HEAD_PATH");
        this.isLike = getIntent().getBooleanExtra("KEY_IS_LIKE", false);
        this.nickName = getIntent().getStringExtra("KEY_NICK_NAME");
        this.likeCount = getIntent().getIntExtra("KEY_LIKE_COUNT", ZERO_DEFAULT);
        this.descText = getIntent().getStringExtra("KEY_DESC_TEXT");
        this.postUuid = getIntent().getStringExtra("KEY_UUID");
        this.userId = getIntent().getStringExtra("KEY_USRID");
        this.identifyFlag = getIntent().getBooleanExtra("KEY_IDENTIFY", false);
        // userId is compared with equals further down; replacing null with the empty string keeps
        // that call from throwing when the extra is absent.
        if (this.userId == null) {
            this.userId = "";
        }
        this.backgroundImage = findViewById(R.id.ivBackground);
        this.descView = findViewById(R.id.desc);
        this.headImage = findViewById(R.id.ivHead);
        this.nickNameView = findViewById(R.id.tvNickName);
        this.likeCountView = findViewById(R.id.tvLikeCount);
        this.likeAnimView = findViewById(R.id.laLike);
        this.unlikeAnimView = findViewById(R.id.launLike);
        this.cropImageView = findViewById(R.id.cropImageView);
        findViewById(R.id.showLayout);
        this.cropLayout = findViewById(R.id.crop_layout);
        this.sendImage = findViewById(R.id.sendImage);
        this.finishButton = findViewById(R.id.finishBtn);
        // Two tasks share the handler: the one built with 1 runs after 500 ms and the one built
        // with 0 after 1500 ms, so the delays fix their order.
        handler.postDelayed(new PostShowPermissionRunnable(this, 0), 1500);
        findViewById(R.id.btnGoCut).setOnClickListener(new PostShowClickListener(this, 0));
        handler.postDelayed(new PostShowPermissionRunnable(this, 1), 500);
        // The crop view keeps a 1:1 aspect ratio and fits the whole image inside; finished crops
        // are reported to PostShowCropListener.
        this.cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        this.cropImageView.setAspectRatio(1, 1);
        this.cropImageView.setOnCropImageCompleteListener(new PostShowCropListener(this));
        this.sendImage.setOnClickListener(new PostShowViewClickListener(this, 0));
        this.finishButton.setOnTouchListener(new PressScaleTouchListener());
        this.finishButton.setOnClickListener(new PostShowViewClickListener(this, 1));
        this.finishButton.addAnimatorListener(new PostShowAnimatorListener(this, 2));
        // Glide runs only for a non-empty path, showing the placeholder while the image loads.
        if (!TextUtils.isEmpty(this.imagePath)) {
            RequestBuilder builder = Glide.with(this).as(Drawable.class);
            builder.load(this.imagePath);
            builder.apply(RequestOptions.placeholderOf(R.mipmap.all_nopicture)).into(this.backgroundImage);
        }
        if (!TextUtils.isEmpty(this.headPath)) {
            // The avatar is loaded as a Bitmap into BitmapLoadCallback instead of straight into a
            // view.
            RequestBuilder builder = Glide.with(this).asBitmap();
            builder.load(this.headPath);
            builder.apply(RequestOptions.placeholderOf(R.mipmap.like_default_avatar)).into(new BitmapLoadCallback(this, 0));
        }
        if (!TextUtils.isEmpty(this.nickName)) {
            this.nickNameView.setText(this.nickName);
        }
        findViewById(R.id.btnBack).setOnClickListener(new PostShowClickListener(this, 1));
        // One-element array starting at null, shared with the edit click handler as a mutable
        // slot.
        PowerMenu[] menus = {null};
        // The edit button is shown only when the post's creator id equals the signed-in user's id
        // from AppInfo; an absent creator id, now "", matches only an empty current id.
        findViewById(R.id.btnEdit).setVisibility(this.userId.equals(AppInfo.getUserId(App.instance.getApplicationContext())) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnEdit).setOnClickListener(new ClickHandler(3, this, menus));
        TextView textView = this.likeCountView;
        int count = this.likeCount;
        // A zero count shows blank text instead of "0": 5 becomes "5", 0 becomes "".
        Object countValue = count != 0 ? Integer.valueOf(count) : "";
        textView.setText(String.valueOf(countValue));
        if (!TextUtils.isEmpty(this.descText)) {
            this.descView.setText(this.descText);
        }
        // Must run after both Lottie views are looked up above, since it dereferences each of
        // them.
        updateLikeAnimation();
        // Each Lottie view gets its own click listener and animator listener, told apart by the
        // integer passed with this activity.
        this.unlikeAnimView.setOnClickListener(new PostShowClickListener(this, 2));
        this.unlikeAnimView.addAnimatorListener(new PostShowAnimatorListener(this, 0));
        this.likeAnimView.setOnClickListener(new PostShowClickListener(this, 3));
        this.likeAnimView.addAnimatorListener(new PostShowAnimatorListener(this, 1));
    }


    @Override
    public final void onDestroy() {
        // Running animations are cancelled before teardown; the null checks cover an onCreate that
        // failed before the views were found.
        LottieAnimationView likeView = this.likeAnimView;
        if (likeView != null && likeView.isAnimating()) {
            this.likeAnimView.cancelAnimation();
        }
        LottieAnimationView unlikeView = this.unlikeAnimView;
        if (unlikeView != null && unlikeView.isAnimating()) {
            this.unlikeAnimView.cancelAnimation();
        }
        // Passing null removes every pending runnable and message, so the delayed tasks from
        // onCreate never run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
