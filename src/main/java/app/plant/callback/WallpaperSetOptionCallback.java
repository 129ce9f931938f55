/*
 * Applies an image wallpaper after a choice in the set-wallpaper dialog. Each of the three
 * branches closes the dialog passed as the value, shows the page's waiting dialog, loads the
 * current wallpaper as a Bitmap through Glide and logs the click. The branches differ only in the
 * mode handed to WallpaperApplier, which is this callback's mode plus one: modes 0, 1 and 2 become
 * 1, 2 and 3.
 */
package app.plant.callback;

import app.callback.ValueCallback;

import app.logdata.LogDataStore;

import app.plant.identification.activity.WallpaperPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ui.WallpaperDialog;

// 设置壁纸弹窗中选项的回调

public final class WallpaperSetOptionCallback implements ValueCallback {

    // 选项类型 传给 WallpaperApplier
    public final int mode;

    // 所属的壁纸预览页面
    public final WallpaperPreviewActivity activity;

    /**
     * WallpaperSetClickListener passes 0, 1 or 2 as the mode; any other value takes the default
     * branch, like 2.
     */
    public WallpaperSetOptionCallback(WallpaperPreviewActivity wallpaperPreviewActivity, int i) {
        this.mode = i;
        this.activity = wallpaperPreviewActivity;
    }

    // 关闭弹窗 显示等待提示 用Glide加载当前壁纸后交给 WallpaperApplier 设置
    @Override
    public final void onValue(Object object) {
        // The value must be the WallpaperDialog that fired the option; any other type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                WallpaperPreviewActivity previewActivity = this.activity;
                int position = WallpaperPreviewActivity.DEFAULT_POSITION;
                previewActivity.getClass();
                ((WallpaperDialog) object).dismiss();
                // 等待提示
                previewActivity.waitingDialog.show();
                // asBitmap decodes the image into a Bitmap for WallpaperApplier, unlike the video
                // path, which asks for a File.
                RequestBuilder requestBuilder = Glide.with(previewActivity).asBitmap();
                // The wallpaper is looked up at currentPosition at the moment the option fires.
                requestBuilder.load(previewActivity.wallpapers.get(previewActivity.currentPosition).getConImage());
                requestBuilder.into(new WallpaperApplier(previewActivity, 1));
                // The log call comes after the load is started. All three options log the same
                // event, so they are not told apart in the log.
                LogDataStore.saveLogs("normal_page", "wallpaper_set", "setting", "interaction", "click");
                return;
            case 1:
                WallpaperPreviewActivity optionActivity = this.activity;
                int optionPosition = WallpaperPreviewActivity.DEFAULT_POSITION;
                optionActivity.getClass();
                ((WallpaperDialog) object).dismiss();
                // 等待提示
                optionActivity.waitingDialog.show();
                RequestBuilder optionBuilder = Glide.with(optionActivity).asBitmap();
                optionBuilder.load(optionActivity.wallpapers.get(optionActivity.currentPosition).getConImage());
                // The second option passes mode 2 to WallpaperApplier.
                optionBuilder.into(new WallpaperApplier(optionActivity, 2));
                LogDataStore.saveLogs("normal_page", "wallpaper_set", "setting", "interaction", "click");
                return;
            default:
                WallpaperPreviewActivity defaultActivity = this.activity;
                int defaultPosition = WallpaperPreviewActivity.DEFAULT_POSITION;
                defaultActivity.getClass();
                ((WallpaperDialog) object).dismiss();
                // 等待提示
                defaultActivity.waitingDialog.show();
                RequestBuilder defaultBuilder = Glide.with(defaultActivity).asBitmap();
                defaultBuilder.load(defaultActivity.wallpapers.get(defaultActivity.currentPosition).getConImage());
                // The default branch passes 3, and it is also reached by any mode other than 0 or
                // 1.
                defaultBuilder.into(new WallpaperApplier(defaultActivity, 3));
                LogDataStore.saveLogs("normal_page", "wallpaper_set", "setting", "interaction", "click");
                return;
        }
    }
}
