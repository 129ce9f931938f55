package app.permission;

import android.view.View;

import app.plant.identification.permission.PermissionRequestTestActivity;

public final class PermissionClickListener implements View.OnClickListener {

    // 0: 전체 화면 처리, 그 외: 안내 문구 숨김 후 첫 단계 표시
    public final int mode;
    public final PermissionRequestTestActivity activity;

    public PermissionClickListener(PermissionRequestTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 leaves the screen as the close button does. Any other mode hides the restart hint
        // and button before showing step 0.
        switch (mode) {
            case 0:
                activity.navigateToSubscribe();
                return;
            default:
                activity.binding.tvRestart.setVisibility(View.GONE);
                activity.binding.btnRestart.setVisibility(View.GONE);
                activity.showStep(0,false);
                return;
        }
    }
}
