/*
 * Drives the snap page through Handler messages, in one of two modes chosen by the constructor.
 * Mode 0 restarts the camera and may start a repeating timer task. In mode 1, what 2 reads the
 * cached photo, Base64-encodes it into a JSON body and posts it through JsonPostTask with code 3.
 * What 3 takes an id from a reply and schedules a follow-up task three seconds later, and what 4
 * checks a reply's suggestions, resetting the capture when they cannot be parsed. The photo path
 * and result id pass through static fields on SnapActivity.
 */
package app.plant.callback;

import helper.JsonPostTask;

import app.plant.identification.activity.SnapActivity;
import favorites.TaskRunnable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

// 拍照页面的消息处理

public final class SnapHandler extends Handler {

    // 处理模式 0 刷新状态 1 处理识别请求和结果
    public final int mode;

    // 所属的拍照页面
    public final SnapActivity activity;

    /**
     * Passing a Looper selects mode 0 and runs messages on that looper's thread.
     */
    public SnapHandler(SnapActivity activity, Looper looper) {
        super(looper);
        this.mode = 0;
        this.activity = activity;
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one. It selects mode 1.
     */
    public SnapHandler(SnapActivity activity) {
        super();
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                // what=1 且页面未销毁时刷新状态
                if (message.what == 1 && !this.activity.isDestroyed()) {
                    String photoPath = SnapActivity.cachedPhotoPath;
                    SnapActivity snapActivity = this.activity;
                    // The camera is restarted on every what=1 message, before the timer check.
                    snapActivity.startCamera();
                    // 状态视图不可见且还没有计时器时 启动定时任务
                    View statusView = snapActivity.cropLayout;
                    // 0 is View.VISIBLE, so the timer path is taken when the crop layout is
                    // missing, INVISIBLE or GONE.
                    if (statusView == null || statusView.getVisibility() != 0) {
                        // refreshTimer is static, so repeated messages do not schedule a second
                        // timer while one is held.
                        if (SnapActivity.refreshTimer == null) {
                            SnapActivity.refreshTimer = new Timer();
                            // The first run is after 100 ms, then one every 1000 ms: at 0.1 s, 1.1
                            // s, 2.1 s after scheduling.
                            SnapActivity.refreshTimer.schedule(new ActivityTimerTask(snapActivity, 1), 100L, 1000L);
                            return;
                        }
                    }
                }
                break;
            default:
                super.handleMessage(message);
                switch (message.what) {
                    case 3:
                        try {
                            // 解析结果中的 id 保存后延迟3秒执行任务
                            JSONObject resultJson = new JSONObject((String) message.obj);
                            // The reply nests JSON inside a string. The outer "result" field holds
                            // text that is parsed again, so {"result":"{\"id\":42}"} gives id 42.
                            String result = resultJson.getString("result");
                            resultJson = new JSONObject(result);
                            int id = resultJson.getInt("id");
                            TaskRunnable task = new TaskRunnable(this, 2);
                            // The id is stored as text in a static field for the delayed task; id
                            // 42 becomes "42".
                            SnapActivity.cachedResultPath = "" + id;
                            if (SnapActivity.cachedResultPath.equals("")) {
                                break;
                            }
                            // A new Handler on the current thread runs the task after 3000 ms.
                            new Handler().postDelayed(task, 3000L);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            // 读取照片文件
                            File photoFile = new File(SnapActivity.cachedPhotoPath);
                            // The whole file is read into memory in 8192-byte chunks. A missing
                            // file throws here and ends in the outer catch.
                            InputStream inputStream = new FileInputStream(SnapActivity.cachedPhotoPath);
                            byte[] buffer = new byte[8192];
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            try {
                                do {
                                    int read = inputStream.read(buffer);
                                    // read returns -1 only at end of stream; each shorter read
                                    // copies just the bytes it returned.
                                    if (read == -1) {
                                        break;
                                    }

                                    outputStream.write(buffer, 0, read);
                                } while (true);
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            } finally {
                                // The stream is closed in finally, so it is released even when a
                                // read fails.
                                inputStream.close();
                            }

                            // 使用Base64编码 flags为0即Base64.DEFAULT
                            String encodedImage = Base64.encodeToString(outputStream.toByteArray(), 0);
                            // The body has the shape
                            // {"images":["<base64>"],"parameters":["similar_images"]}.
                            JSONObject jsonObject = new JSONObject();
                            JSONArray images = new JSONArray();
                            images.put(encodedImage);
                            jsonObject.put("images", images);
                            JSONArray parameters = new JSONArray();
                            parameters.put("similar_images");
                            jsonObject.put("parameters", parameters);
                            // 提交识别请求
                            SnapActivity snapActivity = this.activity;
                            // The activity's own snapHandler is passed to the task, together with
                            // code 3, the same value as the case above that reads the id; the URL
                            // comes from identificationUrl.
                            new JsonPostTask(snapActivity, snapActivity.snapHandler, jsonObject, 3).execute(new String[]{snapActivity.identificationUrl});
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure nothing is posted.
                            return;
                        }
                        break;
                    case 4:
                        try {
                            // 解析结果中的 suggestions
                            String result = new JSONObject((String) message.obj).getString("result");
                            // The parsed array is not kept. This case only acts when the reply is
                            // not JSON, lacks "result", or has no first element with a suggestions
                            // array.
                            new JSONArray(result).getJSONObject(0).getJSONArray("suggestions");
                        } catch (Exception e) {
                            // 解析失败时重置拍照
                            String photoPath = SnapActivity.cachedPhotoPath;
                            // resetCapture is the page's reset path, also used by the shutter
                            // listener when a capture cannot proceed.
                            this.activity.resetCapture();
                            e.printStackTrace();
                        }
                }
        }

    }
}
