/*
 * Shows a Post/Delete popup menu anchored to a list row's menu button when that button is clicked.
 * Each click builds a new PowerMenu on MainActivity.instance and stores it in slot 0 of the array
 * passed in, so every holder of that array sees the latest menu. Item clicks go to a
 * ScreenCallback built with this listener and code 12.
 */
package app.ui;

import android.graphics.Color;
import android.support.v4.media.session.ScreenCallback;
import android.view.View;


import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.view.HomeViewHolder;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Slot 0 is overwritten with the newly built menu on every click, so the array must have a
     * length of at least one.
     */
    public final PowerMenu[] menus;
    public final PlantFav fav;
    public final HomeViewHolder holder;

    public MenuClickListener(PowerMenu[] powerMenuArr, PlantFav plantFav, HomeViewHolder mainSectionAdapter$HomeViewHolder) {
        this.menus = powerMenuArr;
        this.fav = plantFav;
        this.holder = mainSectionAdapter$HomeViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PowerMenu menu = new PowerMenu.Builder(MainActivity.instance)
                .addItem(new PowerMenuItem("Post"))
                .addItem(new PowerMenuItem("Delete"))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10.0f)
                .setMenuShadow(10.0f)
                .setShowBackground(false)
                .setBackgroundColor(Color.parseColor("#80000000"))
                .setMenuColor(MainActivity.instance.getResources().getColor(R.color.colorPrimary))
                .setOnMenuItemClickListener(new ScreenCallback(this, 12))
                .build();
        this.menus[0] = menu;
        menu.showAsDropDown(this.holder.menuButton);
    }
}
