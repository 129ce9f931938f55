/*
 * Opens the system photo picker, limited to images, for the snap page. When the page reports no
 * network connection, it opens the network notice page instead. The chosen image comes back
 * through the activity's pickImageLauncher.
 */
package app.plant.callback;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.plant.identification.activity.NetworkDialogActivity;
import app.plant.identification.activity.SnapActivity;

// 相册按钮 点击后从相册选择图片

public final class SnapGalleryClickListener implements View.OnClickListener {

    // 所属的拍照页面
    public final SnapActivity activity;

    public SnapGalleryClickListener(SnapActivity snapActivity) {
        this.activity = snapActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        SnapActivity snapActivity = this.activity;
        // 未联网时弹出网络提示页面
        if (!snapActivity.networkConnected) {
            // When offline, the picker is not launched at all.
            intent = new Intent(snapActivity, NetworkDialogActivity.class);
            snapActivity.startActivity(intent);
            return;
        }
        // 联网时构建只选图片的请求
        PickVisualMediaRequest request = (new PickVisualMediaRequest.Builder()).setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();

        // 启动图片选择器
        snapActivity.pickImageLauncher.launch(request);
    }
}
