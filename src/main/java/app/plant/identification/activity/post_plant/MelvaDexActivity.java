/*
 * Lets the user post a plant moment. onCreate shows the picture passed under KEY_IMAGE_PATH as a
 * background, plus the stored nickname and avatar, and onClick handles the edit, post and back
 * buttons. Posting needs the network flag and shows a waiting dialog. It then reads the image file
 * and shrinks it toward 1 MiB with up to three JPEG passes. Finally it Base64-encodes the image
 * and sends it with the nickname and text through ApiClient on an RxJava io thread. The
 * connectivity receiver is registered in onStart and unregistered in onDestroy, and onResume
 * reloads the profile when a preference flag asks for it.
 */
package app.plant.identification.activity.post_plant;

import app.plant.callback.InputTextWatcher;
import app.plant.callback.ConnectivityReceiver;

import melvadex.ApiCompatHelper;
import melvadex.MelvaDexResultConsumer;

import app.ui.dialog.ThemedDialog;

import app.api.ApiClient;

import helper.AppExecutorHub;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.dialog.PersonalDetailsDialog;
import app.plant.identification.repository.request.PlantPostBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MelvaDexActivity extends Activity implements View.OnClickListener {

    public static final int defaultCode = 0;

    public ImageView backgroundImage;
    public TextView userNickName;
    public CircleImageView userIcon;
    public View editButton;
    public EditText editText;
    public View postButton;
    public View backButton;
    public View topBar, bottomBar;

    public TextView byteCountView;
    public String imagePath;
    /**
     * Checked when posting; while false, a tap on post opens NetworkDialogActivity and sends
     * nothing.
     */
    public boolean isNetworkAvailable;
    public final ConnectivityReceiver networkReceiver = new ConnectivityReceiver(this, 5);
    /**
     * Created on the first post tap and reused afterwards; the catch around the request setup
     * hides it.
     */
    public ThemedDialog waitingDialog;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch hides the keyboard, and the event is still dispatched normally afterwards.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            // The string is the system input method service name, the value of
            // Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (!(inputMethodManager == null || editText == null)) {
                // Nothing is hidden until onCreate has bound editText; flag 0 adds no extra hide
                // conditions.
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id; any other id does nothing.
        int id = view.getId();


        if (id == R.id.editBtn) {
            Intent intent = new Intent(this, PersonalDetailsDialog.class);
            intent.putExtra("isCollect", true);

            startActivity(intent);

            overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);

        } else if (id == R.id.postBtn) {
            // The click is logged before the network check, so taps made while offline are counted
            // too.
            LogDataStore.saveLogs("normal_page", "moment_post", "post_button", "interaction", "click");
            if (!isNetworkAvailable) {
                startActivity(new Intent(MelvaDexActivity.this, NetworkDialogActivity.class));
                return;
            }

            // The dialog is built once, with no title and the dialog_waiting layout; later taps
            // only show it again.
            if (waitingDialog == null) {
                waitingDialog = new ThemedDialog(MelvaDexActivity.this, R.style.CustomDialog);
                waitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                waitingDialog.setContentView(R.layout.dialog_waiting);
                waitingDialog.show();
            } else {
                waitingDialog.show();
            }
            // The nickname sent is whatever the header shows, which onCreate and onResume fill
            // from App.getOrCreateRandomNumber.
            String username = userNickName.getText().toString();
            String content = editText.getText().toString();
            String imagePath = this.imagePath;
            byte[] imageBytes = null;

            try {
                // 读取文件并返回字节数组
                FileInputStream inputStream = new FileInputStream(new File(imagePath));
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                // The file is copied in 8 KB chunks; read returns -1 at end of file.
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
                inputStream.close();
                byteBuffer.close();
                // If there is no path or the file cannot be read, the exceptions below are only
                // logged and imageBytes stays null.
                imageBytes = byteBuffer.toByteArray();



                //先判断bitmap的大小
                int i = 0;
                // Three passes shrink the image while it exceeds 1 MiB (1,048,576 bytes). Pass one
                // re-encodes at JPEG quality 100 and sets i to the width divided by 1024. A
                // 4096-pixel-wide photo gives 4, and anything under 1024 pixels gives 0.
                if (imageBytes.length > 1024*1024) {
                    // A file that cannot be decoded gives a null bitmap; the NullPointerException
                    // is caught below, with imageBytes still holding the raw file bytes.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    i = bitmap.getWidth()/1024;
                    // Closing a ByteArrayOutputStream has no effect, so the closed buffer can
                    // still be reset and refilled.
                    byteBuffer.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
                    bitmap.recycle();
                    imageBytes = byteBuffer.toByteArray();
                }

                //如果bitmap的大小仍大于1M，使用inSampleSize
                if (i>0 && imageBytes.length>1024*1024){
                    // Pass two runs only if pass one set i. With i of 4 the decoder keeps one
                    // pixel in four per side, so a width of 4096 becomes 1024.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = i;//此处i是通过第一次处理后得到
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length,options);
                    byteBuffer.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteBuffer);
                    bitmap.recycle();
                    imageBytes = byteBuffer.toByteArray();
                }

                //如果bitmap的大小仍旧大于1M，以60的质量再压缩
                if (imageBytes.length > 1024*1024) {
                    // Pass three recompresses at quality 60, and nothing checks the size
                    // afterwards, so the final bytes can still exceed 1 MiB.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    byteBuffer.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteBuffer);
                    bitmap.recycle();
                    imageBytes = byteBuffer.toByteArray();
                }


            } catch  (FileNotFoundException e){
                e.printStackTrace();
            } catch  (IOException | NullPointerException e){
                // Missing or unreadable files and failed decodes are only logged, and the post
                // still goes ahead.
                e.printStackTrace();
            }

            try {
                // The endpoint is passed in full on each plantPost call, and the image is sent as
                // Base64.DEFAULT text, which contains line breaks. The request runs on the io
                // scheduler and reports on the main thread: the first consumer (code 0) gets the
                // response and the second (code 1) gets any error.
                String weatherBaseUrl = "https://plantpost.example/computer/googlePlantPost";

                // 将字节数组转换为Base64编码的字符串
                String imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                // 发送请求到API
                ApiClient.api.plantPost(weatherBaseUrl, new PlantPostBody(username, content, imageBase64))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MelvaDexResultConsumer(this, 0),
                                new MelvaDexResultConsumer(this, 1));



            } catch (Exception e) {
                // Only failures while building or subscribing the request land here; errors from
                // the request itself go to the code 1 consumer.
                e.printStackTrace();
                waitingDialog.hide();
                Toast.makeText(MelvaDexActivity.this, "Something get wrong,Please try agin", Toast.LENGTH_LONG).show();

            }

        } else if (id == R.id.btnBack) {
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling is best effort: any Throwable is swallowed, so setContentView still runs.
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // API 29 is Android 10, the first level with navigation bar contrast enforcement.
            if (sdkVersion >= 29) {
                ApiCompatHelper.disableNavigationBarContrast(window);
            }
            // Content is drawn behind the system bars; the insets listener set at the end of
            // onCreate receives the insets.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } catch (Throwable unused) {

        }
        setContentView(R.layout.activity_post_plant);

        LogDataStore.saveLogs("normal_page", "moment_post", "edit", "interaction", "display");
        backgroundImage = (ImageView) findViewById(R.id.ivBackground);
        userNickName = (TextView) findViewById(R.id.userNickName);
        userIcon = (CircleImageView) findViewById(R.id.userIcon);
        editButton = findViewById(R.id.editBtn);
        editText = (EditText) findViewById(R.id.editText);
        postButton = findViewById(R.id.postBtn);
        backButton = findViewById(R.id.btnBack);
        byteCountView = (TextView) findViewById(R.id.byteCount);
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);

        // The nickname and avatar are loaded the same way again in onResume when should_refresh_e
        // is set.
        userNickName.setText(App.getOrCreateRandomNumber());

        if (App.getStoredBitmap() != null) {

            userIcon.setImageBitmap(App.getStoredBitmap());

        }


        // 获取 Intent 中的图片路径信息
        imagePath = getIntent().getStringExtra("KEY_IMAGE_PATH");
        // Without a path extra, nothing is loaded into backgroundImage.
        if (!TextUtils.isEmpty(imagePath)) {
            // 使用 Glide 加载要显示的图片
            RequestBuilder backgroundRequest = Glide.with(this).as(Drawable.class);
            backgroundRequest.load(imagePath);
            // all_nopicture shows until the file loads.
            backgroundRequest.apply(RequestOptions.placeholderOf(R.mipmap.all_nopicture)).into(backgroundImage);
        }


        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        editText.addTextChangedListener(new InputTextWatcher(this,4));

        try {
            // Insets go to the content root because decor fitting was turned off above; the try
            // keeps a failure here from stopping onCreate.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                    new androidx.constraintlayout.core.state.OwnerCallback(this, 5));
        } catch (Throwable e) {

        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        ConnectivityReceiver connectivityReceiver = this.networkReceiver;
        if (connectivityReceiver != null) {
            // Removes the receiver that onStart registered.
            unregisterReceiver(connectivityReceiver);
        }
    }



    @Override
    public final void onPause() {
        // Overriding the transition before super.onPause sets the bottom_in and bottom_out
        // animations used when this screen leaves.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is consumed: it is cleared after one refresh, so later resumes skip the reload
        // until something sets it again.
        if (PrefsHelper.getInstance().getBoolean("should_refresh_e", false)) {
            userNickName.setText(App.getOrCreateRandomNumber());
            if (App.getStoredBitmap() != null) {

                userIcon.setImageBitmap(App.getStoredBitmap());

            }

            PrefsHelper.getInstance().putBoolean("should_refresh_e", false);
        }


    }

    @Override
    public final void onStart() {

        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        // This action string is the platform connectivity-change broadcast.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        AppExecutorHub.registerReceiverCompat(this,this.networkReceiver, intentFilter);
    }
}
