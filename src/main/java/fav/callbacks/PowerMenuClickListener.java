package fav.callbacks;

import android.graphics.Color;
import android.view.View;

import app.plant.identification.Fragments.v2.MainDiagnosisAdapter$HomeViewHolder;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.DiagnosisPlantInfo;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;

import menu.MenuBuilder;
import menu.MenuEntry;

/**
 * Each click builds a new one-item "Delete" menu, styled like the one in ClickHandler kind 3, and
 * shows it on the row's action button. menus[0] receives the new menu, so whoever shares the array
 * can reach the latest instance.
 */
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
        MenuBuilder builder = new MenuBuilder(MainActivity.instance);
        MenuEntry item = new MenuEntry("Delete");
        builder.items.add(item);
        builder.animation = MenuAnimation.SHOWUP_TOP_LEFT;
        builder.menuRadius = 10.0f;
        builder.menuShadow = 10.0f;
        builder.showBackground = false;
        builder.textColor = -1;
        builder.menuColor = -1;
        builder.backgroundColor = Color.parseColor("#80000000");
        builder.selectedTextColor = MainActivity.instance.getResources().getColor(R.color.colorPrimary);
        builder.itemClickListener = new android.support.v4.media.session.OooOOO_2(this, 3);
        PowerMenu[] powerMenuArr = menus;
        powerMenuArr[0] = builder.build();
        // Showing the menu needs the holder's action button to be laid out in the window.
        powerMenuArr[0].OooO0OO(holder.actionButton);
    }
}
