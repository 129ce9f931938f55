/*
 * Handles the wallpaper preview page's buttons: mode 0 closes the page, and any other mode sets
 * the wallpaper currently shown. A wallpaper whose image address contains ".mp4" takes the live
 * wallpaper path. That path opens the system live wallpaper chooser for VideoWallpaper unless it
 * is already active, and fetches the file through Glide into WallpaperApplier mode 0. Any other
 * wallpaper opens a dialog with home, lock and both buttons, whose client carries
 * WallpaperSetOptionCallback modes 0, 1 and 2.
 */
package app.plant.callback;

import app.logdata.LogDataStore;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import app.plant.identification.R;
import app.plant.identification.activity.VideoWallpaper;
import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.activity.home.bean.WallpaperBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.PlantDiagnosisClient;
import ui.WallpaperClickListener;
import ui.WallpaperDialog;

// 壁纸预览页的点击: 关闭页面或设置壁纸

public final class WallpaperSetClickListener implements View.OnClickListener {

    // 按钮类型 决定点击后的逻辑
    public final int mode;

    // 所属的壁纸预览页面
    public final WallpaperPreviewActivity activity;

    public WallpaperSetClickListener(WallpaperPreviewActivity wallpaperPreviewActivity, int i) {
        this.mode = i;
        this.activity = wallpaperPreviewActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                int closePosition = WallpaperPreviewActivity.DEFAULT_POSITION;
                this.activity.finish();
                return;
            default:
                WallpaperPreviewActivity previewActivity = this.activity;
                int position = WallpaperPreviewActivity.DEFAULT_POSITION;
                previewActivity.getClass();
                // The click is logged before the type check, so both the video and the image path
                // are counted.
                LogDataStore.saveLogs("normal_page", "wallpaper_view", "set_wallpaper", "interaction", "click");
                // 当前壁纸是视频时设置为动态壁纸
                WallpaperBean wallpaperBean = this.activity.wallpapers.get(this.activity.currentPosition);
                String conImage = wallpaperBean.getConImage();
                // This is a case-sensitive substring test: "a/b.mp4?x=1" takes the video path,
                // while "a/b.MP4" does not.
                if (conImage.contains(".mp4")) {
                    // 中断正在运行的加载线程
                    Thread loadingThread = this.activity.loadingThread;
                    if (loadingThread != null) {
                        // The preview's loading thread is interrupted, and the field is cleared so
                        // it is not interrupted twice.
                        loadingThread.interrupt();
                        this.activity.loadingThread = null;
                    }
                    Intent intent = new Intent();
                    // This standard action opens the system live wallpaper preview, and the extra
                    // names the component to show.
                    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // 指定动态壁纸服务 VideoWallpaper
                    intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            new ComponentName(this.activity.getApplicationContext(), VideoWallpaper.class)
                    );
                    // 当前没有动态壁纸或不是 VideoWallpaper 时 打开系统设置动态壁纸页面
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this.activity).getWallpaperInfo();
                    // getWallpaperInfo returns null when the current wallpaper is a static image.
                    // The chooser therefore opens then, or when another live wallpaper is active.
                    // If VideoWallpaper is already running, only the file load below happens.
                    if (wallpaperInfo == null || !wallpaperInfo.getServiceName().equals(
                            VideoWallpaper.class.getName())) {
                        try {
                            // Request code 16 marks this return. A device with no handler for the
                            // action throws, and the exception is only printed.
                            this.activity.startActivityForResult(intent, 16);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 用Glide加载当前壁纸 结果交给 WallpaperApplier 处理
                    RequestBuilder requestBuilder = Glide.with(this.activity).asFile();
                    requestBuilder.load(this.activity.wallpapers.get(this.activity.currentPosition).getConImage());
                    requestBuilder.into(new WallpaperApplier(this.activity, 0));
                    return;
                }
                // 图片壁纸: 弹出设置选项弹窗
                PlantDiagnosisClient plantDiagnosisClient = new PlantDiagnosisClient();
                // The client carries the context. primary, secondary and tertiary hold
                // option callbacks 0, 1 and 2.
                plantDiagnosisClient.client = this.activity;
                // 三个设置选项的回调
                plantDiagnosisClient.primary = new WallpaperSetOptionCallback(this.activity, 0);
                plantDiagnosisClient.secondary = new WallpaperSetOptionCallback(this.activity, 1);
                plantDiagnosisClient.tertiary = new WallpaperSetOptionCallback(this.activity, 2);
                // The dialog is built on the preview activity held as the client.
                WallpaperDialog dialog = new WallpaperDialog((Context) plantDiagnosisClient.client, R.style.CustomDialog);
                // FEATURE_NO_TITLE must be requested before setContentView, or the window throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_set_wallpaper);
                // Each button's listener receives the dialog and the client, with indices 0, 1 and
                // 2 in the same order as the option callbacks.
                dialog.findViewById(R.id.btnHome).setOnClickListener(new WallpaperClickListener(dialog, plantDiagnosisClient, 0));
                dialog.findViewById(R.id.btnLock).setOnClickListener(new WallpaperClickListener(dialog, plantDiagnosisClient, 1));
                dialog.findViewById(R.id.btnBoth).setOnClickListener(new WallpaperClickListener(dialog, plantDiagnosisClient, 2));
                dialog.show();

                break;
        }
    }
}
