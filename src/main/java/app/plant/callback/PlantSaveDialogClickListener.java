/*
 * Handles the buttons of the save-finished dialog page, with the branch fixed by the mode given at
 * construction. Modes 0 and 1 only close the page. Any other mode first moves the main screen's
 * ViewPager to the favorites fragment, then returns result code 256 and closes.
 */
package app.plant.callback;

import android.app.Activity;
import android.view.View;

import app.plant.identification.Fragments.v2.FavFragmentV2;
import app.plant.identification.activity.PlantSaveFinishDialogActivity;
import app.plant.identification.activitys.MainActivity;

import java.util.ArrayList;

// 保存完成弹窗上按钮的点击监听器

public final class PlantSaveDialogClickListener implements View.OnClickListener {

    // 按钮类型 决定点击后的逻辑
    public final int mode;

    // 所属的保存完成弹窗页面
    public final PlantSaveFinishDialogActivity activity;

    /**
     * mode picks the branch in onClick, and activity is the page that each branch finishes.
     */
    public PlantSaveDialogClickListener(PlantSaveFinishDialogActivity plantSaveFinishDialogActivity, int i) {
        this.mode = i;
        this.activity = plantSaveFinishDialogActivity;
    }

    @Override
    public void onClick(View view) {
        // mode 0 和 1 直接关闭页面 其余切换到收藏页后关闭
        switch (this.mode) {
            case 0:
                int index = PlantSaveFinishDialogActivity.DEFAULT_INDEX;
                this.activity.finish();
                break;

            case 1:
                int closeIndex = PlantSaveFinishDialogActivity.DEFAULT_INDEX;
                this.activity.finish();
                break;
            default:
                Activity saveActivity = this.activity;
                int saveIndex = PlantSaveFinishDialogActivity.DEFAULT_INDEX;
                saveActivity.getClass();
                // The static MainActivity.instance is read, so the tab switch acts on that
                // activity rather than on anything passed in.
                MainActivity mainActivity = MainActivity.instance;
                FavFragmentV2 favFragment = mainActivity.favFragment;
                ArrayList fragmentList = mainActivity.fragmentList;
                // 列表和收藏页都不为空时 把ViewPager切到收藏页
                if (fragmentList != null && favFragment != null) {
                    // indexOf gives the favorites fragment's position in fragmentList; with a list
                    // of three fragments where it is last, the result is 2 and the third page is
                    // selected.
                    mainActivity.viewPager.setCurrentItem(fragmentList.indexOf(favFragment));
                }

                // Code 256 reaches the activity that started this page for a result, letting it
                // tell this exit from the plain close buttons, which set no result.
                saveActivity.setResult(256);
                saveActivity.finish();
                break;
        }
    }
}
