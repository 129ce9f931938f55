/*
 * Bottom-anchored activity for editing the user's name and avatar. onCreate fills the name with
 * App.getOrCreateRandomNumber and the icon with App's stored bitmap, and registers a connectivity
 * receiver that onDestroy unregisters. A successful picker result shows the chosen image and marks
 * the avatar as changed. Pressing complete closes the page when nothing changed and opens
 * NetworkDialogActivity when isLoggedIn is false. Otherwise it renders the icon to bytes,
 * Base64-encodes them and posts the name and image on an IO thread, handing the outcome to two
 * consumers on the main thread.
 */
package app.plant.identification.dialog;

import app.plant.callback.ConnectivityReceiver;

import postshow.UpdateResultConsumer;
import postshow.PostActionConsumer;

import app.api.ApiClient;

import helper.ImageUtils;
import helper.AppExecutorHub;

import app.logdata.LogDataStore;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.repository.request.PlantUserBody;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import imaging.BitmapEffects;

public class PersonalDetailsDialog extends Activity implements View.OnClickListener {
    public View backButton;
    public View completeButton;
    public View contentInput;
    public View completeLayout;
    public EditText nameInput;
    public CircleImageView userIcon;
    public LottieAnimationView loadingView;

    public boolean isLoggedIn;
    public boolean isCollect;
    public boolean avatarChanged = false;

    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 6);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK marks the avatar as changed before the request code or data is
            // checked, so the complete button will then upload even when the name is untouched.
            avatarChanged = true;
            // Request 4096 returns a key in "key_path" that ImageUtils.resolvePath turns into a
            // file path; an empty key or an empty path leaves the current icon in place.
            if (requestCode == 4096 && data != null) {
                String key = data.getStringExtra("key_path");
                if (!TextUtils.isEmpty(key)) {
                    String path = ImageUtils.resolvePath(key);
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.fromFile(new File(path));
                        userIcon.setImageURI(uri);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden for every click except one on the name field, before the click is
        // dispatched by id.
        if (view != nameInput) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && nameInput != null) {
                imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
            }
        }
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnComplete) {
            // The field was filled with this same value in onCreate, so an equal name and no new
            // avatar mean there is nothing to send.
            if (App.getOrCreateRandomNumber().equals(nameInput.getText().toString()) && !avatarChanged) {
                finish();
                return;
            }
            if (!isLoggedIn) {
                startActivity(new Intent(this, NetworkDialogActivity.class));
                return;
            }

            loadingView.setVisibility(View.VISIBLE);
            completeLayout.setVisibility(View.GONE);
            String name = nameInput.getText().toString();
            Drawable drawable = userIcon.getDrawable();
            // Bitmap.createBitmap rejects a zero or negative size, so the icon's drawable must
            // report a positive intrinsic width and height.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // -1 is PixelFormat.OPAQUE: opaque drawables use the smaller RGB_565 format, and any
            // other opacity keeps an alpha channel with ARGB_8888.
            Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            byte[] imageBytes = BitmapEffects.toByteArray(bitmap);
            // Flag 0 is Base64.DEFAULT, so the encoded text contains line breaks.
            String base64 = Base64.encodeToString(imageBytes, 0);

            // The request runs on the IO scheduler and both callbacks run on the main thread; the
            // success consumer also receives the raw image bytes.
            ApiClient.api.plantUser(
                "https://plants.example/computer/googlePlantUser",
                new PlantUserBody(name, base64)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(
                            new UpdateResultConsumer(this, imageBytes, 2),
                            new PostActionConsumer(this, 2)
                    );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDataStore.saveLogs("normal_page", "moment_personal", "page", "interaction", "display");
        setContentView(R.layout.dialog_personal_details);

        // Full width, content height and bottom gravity make the window sit as a sheet at the
        // bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        isCollect = getIntent().getBooleanExtra("isCollect", false);
        backButton = findViewById(R.id.btnBack);
        completeButton = findViewById(R.id.btnComplete);
        nameInput = findViewById(R.id.userName);
        contentInput = findViewById(R.id.content);
        userIcon = findViewById(R.id.userIcon);
        loadingView = findViewById(R.id.loadingView);
        completeLayout = findViewById(R.id.completeLayout);

        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        contentInput.setOnClickListener(this);

        nameInput.requestFocus();
        nameInput.setText(App.getOrCreateRandomNumber());
        if (App.getStoredBitmap() != null) {
            userIcon.setImageBitmap(App.getStoredBitmap());
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver registered here is released in onDestroy, so the two calls must stay
        // paired.
        AppExecutorHub.registerReceiverCompat(this, networkReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        super.onPause();
    }
}
