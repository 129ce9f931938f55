/*
 * Shows a Delete drop-down for one diagnosis row: each click builds a fresh menu styled like
 * ClickHandler's post menu, stores it in slot 0 of the shared array and anchors it under the row's
 * action button.
 */
package fav.callbacks;

import android.graphics.Color;
import android.view.View;

import app.plant.identification.Fragments.v2.MainDiagnosisAdapter$HomeViewHolder;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.DiagnosisPlantInfo;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

public final class PowerMenuClickListener implements View.OnClickListener {

    public final PowerMenu[] menus;
    public final DiagnosisPlantInfo info;
    public final MainDiagnosisAdapter$HomeViewHolder holder;

    public PowerMenuClickListener(PowerMenu[] menus, DiagnosisPlantInfo info, MainDiagnosisAdapter$HomeViewHolder holder) {
        this.menus = menus;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The menu's item listener receives this object, whose public menus, info and holder
        // fields identify the row acted on; the builder uses MainActivity.instance, so that
        // activity must exist.
        menus[0] = new PowerMenu.Builder(MainActivity.instance)
                .addItem(new PowerMenuItem("Delete"))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10.0f)
                .setMenuShadow(10.0f)
                .setShowBackground(false)
                .setTextColor(Color.BLACK)
                .setMenuColor(-1)
                .setBackgroundColor(Color.parseColor("#80000000"))
                .setSelectedTextColor(MainActivity.instance.getResources().getColor(R.color.colorPrimary))
                .setOnMenuItemClickListener(new android.support.v4.media.session.ScreenCallback(this, 3))
                .build();
        menus[0].showAsDropDown(holder.actionButton);
    }
}
