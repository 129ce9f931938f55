package app.ui;

import android.graphics.Color;
import android.support.v4.media.session.OooOOO_2;
import android.view.View;

import app.menu.MenuBuilder;
import app.menu.MenuItem;

import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.view.HomeViewHolder;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * One-slot holder; each click overwrites index 0 with the newly built menu.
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
        // Builds a fresh popup on every click, with Post listed before Delete.
        MenuBuilder builder = new MenuBuilder(MainActivity.instance);
        MenuItem postMenuItem = new MenuItem("Post");
        builder.items.add(postMenuItem);
        MenuItem deleteMenuItem = new MenuItem("Delete");
        builder.items.add(deleteMenuItem);
        builder.animation = MenuAnimation.SHOWUP_TOP_LEFT;
        builder.menuRadius = 10.0f;
        builder.menuShadow = 10.0f;
        builder.showBackground = false;
        builder.textSize = -1;
        builder.textAppearance = -1;
        // Background is black at alpha 0x80, about half transparent.
        builder.backgroundColor = Color.parseColor("#80000000");
        builder.menuColor = MainActivity.instance.getResources().getColor(R.color.colorPrimary);
        builder.onItemClickListener = new OooOOO_2(this, 12);
        PowerMenu menu = builder.build();
        this.menus[0] = menu;
        menu.OooO0OO(this.holder.menuButton);
    }
}
