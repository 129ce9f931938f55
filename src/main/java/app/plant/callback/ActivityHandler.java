/*
 * Routes messages posted to one Handler to the screen it was built for: `kind` picks the target's
 * class and `message.what` picks the action. The chat branch appends a reply row and scrolls to
 * it. The camera branches open a preview and start a one-second polling timer. The permission
 * branch drives PermissionRequester. The result branch reads the captured file, shrinks it,
 * Base64-encodes it and posts it as JSON through JsonPostTask. Static fields on the activities
 * (timers, image paths, `mode`) are shared between this handler and those screens, and most
 * branches drop the message once the activity reports isDestroyed.
 */
package app.plant.callback;

import callback.IndexedCallback;

import model.LabeledValue;

import helper.JsonPostTask;
import helper.PermissionRequester;
import helper.PrefsHelper;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.DiagnosisActivity;
import app.plant.identification.activity.NoteDialogActivity;
import app.plant.identification.activity.calorie.CalorieActivity;
import app.plant.identification.activity.permission.PermissionGuideActivity;
import app.plant.identification.activity.post_plant.MomentPostActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.activitys.SubscriptionAdapter;
import app.plant.identification.camera.cameraview.CameraPreview;
import app.plant.identification.common.BaseActivity2;
import app.plant.identification.dialog.FreeUpdateWatingDialog;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.view.RateV2UpdateDialog;

import imaging.BitmapEffects;

import appinfo.AppInfo;

import StringTable.StringDecoder;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Timer;


import org.json.JSONObject;

/**
 * Each kind fixes the class that target is cast to: 0 ChatActivity, 1 DiagnosisActivity, 2
 * NoteDialogActivity, 3 CalorieActivity, 4 PermissionGuideActivity, 5 MomentPostActivity, 6
 * ResultActivity, 7 BaseActivity2, 8 FreeUpdateWatingDialog. Any other value does nothing.
 * The casts are unchecked, so a kind paired with the wrong target throws
 * ClassCastException on the first message.
 */
public final class ActivityHandler extends Handler {
    /**
     * Fixed at construction; handleMessage switches on it before it looks at message.what.
     */
    public final int kind;
    /**
     * Stored as a ContextWrapper and cast again inside each branch, so either constructor accepts
     * any screen, and the pairing with `kind` is only checked when a message arrives.
     */
    public final ContextWrapper target;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one, usually the main thread.
     */
    public ActivityHandler(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.target = activity;
    }

    /**
     * Takes the looper explicitly, so messages run on that looper's thread whichever thread built
     * the handler.
     */
    public ActivityHandler(AppCompatActivity activity, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = activity;
    }

    /**
     * Runs on the handler's looper thread. Each branch ends with its own return, so no kind falls
     * through into the next.
     */
    @Override
    public final void handleMessage(Message message) {
        // kind selects which screen (or the job receiver) this handler serves
        String updated = "";
        ContextWrapper wrapper = target;
        switch (this.kind) {
            // Chat screen: what 11 appends a row of type 1 with empty text, and 12 and 13 append
            // type 2 rows carrying a string resource. Unknown what values add nothing but still
            // reach the hint-hiding step.
            case 0:
                {
                    ChatActivity activity = (ChatActivity) wrapper;
                    if (!activity.isDestroyed()) {
                        switch (message.what) {
                            case 11:
                                // The adapter may not exist yet, and calling notifyDataSetChanged
                                // on null would throw.
                                if (activity.chatAdapter != null) {
                                    LabeledValue item = new LabeledValue(1, "", "");
                                    activity.messages.add(item);
                                    activity.chatAdapter.notifyDataSetChanged();
                                    // Scrolls to the last index, for example position 4 when the
                                    // list holds 5 items, so the row just added comes into view.
                                    activity.chatView.smoothScrollToPosition(activity.chatAdapter.getItemCount() - 1);
                                }
                                break;
                            case 12:
                                if (activity.chatAdapter != null) {
                                    LabeledValue item = new LabeledValue(2, "",
                                            activity.getResources().getString(R.string.general_text));
                                    activity.messages.add(item);
                                    activity.chatAdapter.notifyDataSetChanged();
                                    activity.chatView.smoothScrollToPosition(activity.chatAdapter.getItemCount() - 1);
                                }
                                break;
                            case 13:
                                if (activity.chatAdapter != null) {
                                    LabeledValue item = new LabeledValue(2, "",
                                            activity.getResources().getString(R.string.feedback_response_text));
                                    activity.messages.add(item);
                                    activity.chatAdapter.notifyDataSetChanged();
                                    activity.chatView.smoothScrollToPosition(activity.chatAdapter.getItemCount() - 1);
                                }
                                break;
                            default:
                                break;
                        }
                        // Runs for every message that reaches a live chat screen, including
                        // unmatched what values.
                        activity.hintText.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
            // Diagnosis screen, what 1 only: restarts the camera, then starts polling unless the
            // crop layout is showing.
            case 1:
                if (message.what == 1) {
                    DiagnosisActivity activity = (DiagnosisActivity) wrapper;
                    if (!activity.isDestroyed()) {
                        String path = DiagnosisActivity.imagePath;
                        activity.startCamera();
                        View view = activity.cropLayout;
                        // getVisibility() != 0 means the layout is not View.VISIBLE. A Timer is
                        // only created while the static field is null, so repeated messages don't
                        // stack timers; it runs ActivityTimerTask kind 0 after 100 ms and then
                        // every 1000 ms.
                        if ((view == null || view.getVisibility() != 0) && DiagnosisActivity.timer == null) {
                            (DiagnosisActivity.timer = new Timer())
                                    .schedule(new ActivityTimerTask(activity, 0), 100L, 1000L);
                        }
                    }
                }
                return;
            // Any message, whatever its what value, resets the static
            // NoteDialogActivity.toastShown flag to false.
            case 2:
                super.handleMessage(message);
                NoteDialogActivity.toastShown = false;
                return;
            // Calorie screen, what 1: when BitmapEffects.openCamera returns a camera, the preview
            // container's children are replaced by a new CameraPreview built on it.
            case 3:
                if (message.what == 1) {
                    CalorieActivity activity = (CalorieActivity) wrapper;
                    if (!activity.isDestroyed()) {
                        String capturedPath = CalorieActivity.capturedImagePath;
                        // A failure to open or attach the camera is only logged, so the polling
                        // timer below still starts.
                        try {
                            if ((activity.camera = BitmapEffects.openCamera()) != null) {
                                activity.previewView = new CameraPreview(activity, activity.camera);
                                activity.cameraPreviewContainer.removeAllViews();
                                activity.cameraPreviewContainer.addView(activity.previewView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // ActivityTimerTask kind 2 runs after 100 ms and then every 1000 ms; the
                        // Timer is only created while the static field is null.
                        if (CalorieActivity.timer == null) {
                            (CalorieActivity.timer = new Timer()).schedule(new ActivityTimerTask(activity, 2), 100L, 1000L);
                        }
                        if (CalorieActivity.timer == null) {
                            (CalorieActivity.timer = new Timer()).schedule(new ActivityTimerTask(activity, 2), 100L, 1000L);
                        }
                    }
                }
                return;
            case 4:
                {
                    super.handleMessage(message);
                    PermissionGuideActivity activity = (PermissionGuideActivity) wrapper;
                    if (!activity.isDestroyed()) {
                        // what 1 requests all pending permissions in one call, 2 closes the screen,
                        // and 3 requests a single pending permission.
                        int what = message.what;
                        // The batch request carries an IndexedCallback with index 0. The pending
                        // collection is copied into a new array, so later removals from it don't
                        // change this request.
                        if (what == 1) {
                            PermissionRequester.requestPermissions(activity, new IndexedCallback(this, 0),
                                    (String[]) activity.pendingPermissions.toArray(new String[0]));
                        } else if (what == 2) {
                            activity.finish();
                        } else if (what == 3) {
                            // Takes the first pending permission and removes it, so each what 3
                            // message advances by one. An empty collection leaves next null, and
                            // nothing is requested.
                            Iterator iterator = activity.pendingPermissions.iterator();
                            String next;
                            if (iterator.hasNext()) {
                                next = (String) iterator.next();
                                iterator.remove();
                            } else {
                                next = null;
                            }
                            // TextUtils.isEmpty covers both a null and an empty permission name.
                            if (!TextUtils.isEmpty(next)) {
                                PermissionRequester.requestPermissions(activity, new IndexedCallback(this, 1),
                                        new String[]{next});
                            }
                        }
                    }
                    return;
                }
            // Moment post screen, what 1: the same camera setup as kind 3, but with its own static
            // pollTimer and ActivityTimerTask kind 3.
            case 5:
                if (message.what == 1) {
                    MomentPostActivity activity = (MomentPostActivity) wrapper;
                    if (!activity.isDestroyed()) {
                        String path = MomentPostActivity.cachedPath;
                        try {
                            if ((activity.camera = BitmapEffects.openCamera()) != null) {
                                activity.cameraPreview = new CameraPreview(activity, activity.camera);
                                activity.cameraPreviewLayout.removeAllViews();
                                activity.cameraPreviewLayout.addView(activity.cameraPreview);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (MomentPostActivity.pollTimer == null) {
                            (MomentPostActivity.pollTimer = new Timer())
                                    .schedule(new ActivityTimerTask(activity, 3), 100L, 1000L);
                        }
                        if (MomentPostActivity.pollTimer == null) {
                            (MomentPostActivity.pollTimer = new Timer())
                                    .schedule(new ActivityTimerTask(activity, 3), 100L, 1000L);
                        }
                    }
                }
                return;
            // Result screen: what 2 uploads the captured image, 3 and 5 deliver a response string,
            // and 6 marks the result ready and plays the final animation. Other values do nothing.
            case 6:
                {
                    super.handleMessage(message);
                    int what = message.what;
                    if (what != 2) {
                        if (what != 3 && what != 5) {
                            if (what == 6) {
                                ResultActivity activity = (ResultActivity) wrapper;
                                activity.resultReady = true;
                                activity.subscriptionState = SubscriptionAdapter.NONE;
                                activity.playFinalAnimation();
                            }
                        } else {
                            // The string goes to handleResult unless it is null or equals one of
                            // two decoded strings; in those cases showError runs.
                            String obj = (String) message.obj;
                            if (obj != null && !StringDecoder.decode(-19511987611346L).equals(obj)
                                    && !StringDecoder.decode(-19537757415122L).equals(obj)) {
                                ResultActivity.handleResult((ResultActivity) wrapper, obj);
                            } else {
                                ResultActivity activity = (ResultActivity) wrapper;
                                int mode = ResultActivity.mode;
                                activity.showError();
                            }
                        }
                    } else {
                        try {
                            new File(((ResultActivity) wrapper).filePath);
                            // Reads the whole file into memory in 8192-byte chunks. A read error
                            // is logged, and whatever bytes were read by then are used.
                            InputStream input = new FileInputStream(((ResultActivity) wrapper).filePath);
                            byte[] buffer = new byte[8192];
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            try {
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // Closing in finally releases the file even after a read
                                    // error.
                                    input.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // shrink the image step by step until it fits into 1 MiB
                            byte[] imageBytes = output.toByteArray();
                            int sampleSize;
                            // First pass, only for inputs over 1048576 bytes: decode, re-encode as
                            // JPEG at quality 100 and keep width/1024 as the sample size. For
                            // example, a 4000-pixel-wide image gives 3, and a 900-pixel-wide one
                            // gives 0, which skips the next pass.
                            if (imageBytes.length > 1048576) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                sampleSize = bitmap.getWidth() / 1024;
                                output.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                // Frees the pixel memory at once, since only the compressed bytes
                                // are kept.
                                bitmap.recycle();
                                imageBytes = output.toByteArray();
                            } else {
                                sampleSize = 0;
                            }
                            // Second pass runs only when a positive sample size was found and the
                            // bytes are still too big. The decoder rounds inSampleSize down to a
                            // power of two, so 3 decodes at half the width and height.
                            if (sampleSize > 0 && imageBytes.length > 1048576) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = sampleSize;
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                                output.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                                bitmap.recycle();
                                imageBytes = output.toByteArray();
                            }
                            // Final pass re-encodes at JPEG quality 60 if the bytes are still
                            // above 1 MiB. Its result is used whatever its size.
                            if (imageBytes.length > 1048576) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                output.reset();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, output);
                                bitmap.recycle();
                                imageBytes = output.toByteArray();
                            }
                            // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                            String encoded = Base64.encodeToString(imageBytes, 0);
                            ((ResultActivity) wrapper).imageBase64 = encoded;
                            // The request body holds the encoded image and values from App,
                            // AppInfo's version name and language, and a premium flag that picks
                            // one of two strings from SubStateConfig.
                            JSONObject json = new JSONObject();
                            json.put(StringDecoder.decode(-18829087811282L), encoded);
                            json.put(StringDecoder.decode(-18854857615058L), App.instance.getPrimaryValue());
                            json.put(StringDecoder.decode(-18880627418834L),
                                    AppInfo.getVersionName((ResultActivity) wrapper));
                            json.put(StringDecoder.decode(-18932167026386L),
                                    AppInfo.getLanguage((ResultActivity) wrapper));
                            json.put(StringDecoder.decode(-18949346895570L),
                                    SubStateConfig.INSTANCE.isPremium() ? StringDecoder.decode(-18966526764754L)
                                    : StringDecoder.decode(-18975116699346L));
                            String key = StringDecoder.decode(-18983706633938L);
                            App.instance.getClass();
                            json.put(key, StringDecoder.decode(-29347462719186L));
                            // Only ResultActivity.mode 0 or 1 adds one more field; any other mode
                            // adds none.
                            int pageMode = ResultActivity.mode;
                            if (pageMode == 0) {
                                json.put(StringDecoder.decode(-19005181470418L), StringDecoder.decode(-19026656306898L));
                            } else if (pageMode == 1) {
                                json.put(StringDecoder.decode(-19035246241490L), StringDecoder.decode(-19056721077970L));
                            }
                            ((ResultActivity) wrapper).postTask = new JsonPostTask((ResultActivity) wrapper,
                                    ((ResultActivity) wrapper).activityHandler, json, 3);
                            ((ResultActivity) wrapper).cancelFlags = new boolean[1];
                            // The task was given this activity's activityHandler and code 3. The
                            // fresh one-element boolean array becomes its tokenTimeOutNotified, so
                            // the activity's cancelFlags and the task hold the same array.
                            JsonPostTask task = ((ResultActivity) wrapper).postTask;
                            boolean[] flags = ((ResultActivity) wrapper).cancelFlags;
                            task.getClass();
                            if (flags != null && flags.length == 1) {
                                task.tokenTimeOutNotified = flags;
                            }
                            ((ResultActivity) wrapper).postTask.execute(new String[]{StringDecoder.decode(-19292944279250L)});
                        } catch (Exception e) {
                            // Any failure while reading, shrinking or building the request shows
                            // the error state on the result screen.
                            e.printStackTrace();
                            ResultActivity activity = (ResultActivity) wrapper;
                            int mode = ResultActivity.mode;
                            activity.showError();
                        }
                    }
                    return;
                }
            // This kind takes no action, and every message is consumed.
            case 7:
                {
                    ((BaseActivity2) wrapper).getClass();
                    return;
                }
            // Hides the waiting layout before the destroyed check, so that step runs even for a
            // destroyed activity. A live one then rewrites the saved path, refreshes the home
            // screen and shows the rate dialog.
            case 8:
                {
                    super.handleMessage(message);
                    FreeUpdateWatingDialog dialog = (FreeUpdateWatingDialog) wrapper;
                    dialog.findViewById(R.id.watingLayout).setVisibility(View.INVISIBLE);
                    if (!dialog.isDestroyed()) {
                        PrefsHelper prefs = PrefsHelper.getInstance();
                        int flag = FreeUpdateWatingDialog.DEFAULT_FLAG;
                        PrefsHelper.getInstance().getClass();
                        // The saved value holds comma-separated fields. Fields 1 and 3 become 0,
                        // fields 0, 2, 4 and 5 are kept and later ones are dropped, so a,b,c,d,e,f
                        // becomes a,0,c,0,e,f. An empty value is written back empty, and the split
                        // needs at least six fields.
                        String saved = PrefsHelper.getString("key_new_user_path", "");
                        if (!saved.equals("")) {
                            String[] ss = saved.split(",");
                            updated = ss[0] + ",0," + ss[2] + ",0," + ss[4] + "," + ss[5];
                        }
                        prefs.getClass();
                        PrefsHelper.putString("key_new_user_path", updated);
                        // MainActivity.instance can be null, and then the home refresh is skipped.
                        MainActivity activity = MainActivity.instance;
                        if (activity != null) {
                            activity.refreshHomeFragment();
                        }
                        // The rate dialog gets a ScreenCallback built from this handler with code
                        // 11.
                        RateV2UpdateDialog.showRateDialog(dialog, new ScreenCallback(this, 11));
                    }
                    return;
                }
            default:
                // The firebase-jobdispatcher GooglePlayReceiver branch (library code, no
                // screen creates it) is cut.
                return;
        }
    }
}
