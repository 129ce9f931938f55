/*
 * Binds one home-screen section: a header with the section title and one card per entry in the
 * list. Each card shows the plant name, a photo loaded through Glide, a NEW or CORRECT badge
 * derived from the plant status, a popup menu button and a press-scale touch effect. Tapping a
 * card goes through FavClickListener to itemClickListener. A null entry instead hides its card and
 * decodes up to three bitmaps from the collect directory in SortComparator order, with bundled
 * images filling any empty slot.
 */
package app.ui;

import favorites.SortComparator;

import helper.ImageUtils;
import helper.PressScaleTouchListener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.view.HomeViewHolder;

import com.bumptech.glide.Glide;
import com.skydoves.powermenu.PowerMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sections.AdapterBuilder;
import sections.BaseSectionAdapter;

import com.bumptech.glide.request.RequestOptions;

public final class HomeSectionAdapter extends BaseSectionAdapter {
    public final Activity activity;
    /**
     * Assigned by the caller after construction; while it is null, card taps do nothing.
     */
    public FavItemClickListener itemClickListener;
    /**
     * Entries are PlantFav or null. A null entry still counts toward getItemCount but is bound as
     * a hidden card.
     */
    public final List items;
    public final String title;

    public HomeSectionAdapter(FragmentActivity fragmentActivity, String str, ArrayList arrayList) {
        super(createBuilder().build());
        this.activity = fragmentActivity;
        this.title = str;
        this.items = arrayList;
    }

    /**
     * Only the item and header layouts are set; every other builder option keeps its default.
     */
    private static AdapterBuilder createBuilder() {
        AdapterBuilder adapterBuilder = new AdapterBuilder();
        adapterBuilder.itemLayout = R.layout.item_home;
        adapterBuilder.headerLayout = R.layout.section_home_header;
        return adapterBuilder;
    }

    @Override
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((SectionHeaderViewHolder) viewHolder).title.setText(this.title);
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeViewHolder mainSectionAdapter$HomeViewHolder = (HomeViewHolder) viewHolder;
        PlantFav plantFav = (PlantFav) this.items.get(i);
        if (plantFav == null) {
            mainSectionAdapter$HomeViewHolder.container.setVisibility(View.GONE);
            Activity activity = this.activity;
            File collectDir = ImageUtils.getCollectDir(activity);
            Bitmap[] bitmapArr = new Bitmap[3];
            if (collectDir != null) {
                File[] listFiles = collectDir.listFiles();
                // listFiles returns null when the path is not a readable directory. Substituting
                // an empty array lets the sort and the loop run with zero files.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                Arrays.sort(listFiles, new SortComparator(9));
                // Math.min caps the reads at three. For example, with two files, slots 0 and 1
                // come from disk and slot 2 is later filled from collect_flowerc.
                for (int i2 = 0; i2 < Math.min(listFiles.length, 3); i2++) {
                    bitmapArr[i2] = BitmapFactory.decodeFile(listFiles[i2].getAbsolutePath());
                }
            }
            // A slot stays null when there are fewer files or a file fails to decode. Each slot
            // falls back to its own bundled image.
            if (bitmapArr[0] == null) {
                bitmapArr[0] = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.collect_flowera);
            }
            if (bitmapArr[1] == null) {
                bitmapArr[1] = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.collect_flowerb);
            }
            if (bitmapArr[2] == null) {
                bitmapArr[2] = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.collect_flowerc);
            }
            ImageUtils.blur(activity, bitmapArr[2], 25);
            // Returns early, so none of the card's text, image, badge or listeners are bound for a
            // null entry.
            return;
        }
        // Visibility is restored because a recycled holder may have been hidden by an earlier null
        // entry.
        mainSectionAdapter$HomeViewHolder.container.setVisibility(View.VISIBLE);
        mainSectionAdapter$HomeViewHolder.titleView.setText(plantFav.getResultName());
        Glide.with(MainActivity.instance).load(plantFav.getPhoto()).apply(RequestOptions.placeholderOf(R.mipmap.all_nopicture)).into(mainSectionAdapter$HomeViewHolder.imageView);
        // A one-element array is passed by reference, so the menu listener shares this single slot
        // rather than receiving a fixed value.
        PowerMenu[] powerMenuArr = {null};
        MenuClickListener menuClickListener = new MenuClickListener(powerMenuArr, plantFav, mainSectionAdapter$HomeViewHolder);
        mainSectionAdapter$HomeViewHolder.menuButton.setOnClickListener(menuClickListener);
        int plantStatus = plantFav.getPlantStatus();
        TextView textView = mainSectionAdapter$HomeViewHolder.tagView;
        // Status 1 shows NEW, 2 shows CORRECT, and any other status hides the badge. Each branch
        // sets visibility explicitly because recycled holders keep the previous item's badge.
        if (plantStatus != 1) {
            if (plantStatus != 2) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText("CORRECT");
                textView.setBackgroundResource(R.drawable.tag_collecttion_update);
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setText("NEW");
            textView.setBackgroundResource(R.drawable.tag_collecttion_new);
            textView.setVisibility(View.VISIBLE);
        }
        PressScaleTouchListener pressScaleTouchListener = new PressScaleTouchListener();
        View view = mainSectionAdapter$HomeViewHolder.container;
        view.setOnTouchListener(pressScaleTouchListener);
        // A new click listener on each bind captures this holder's current favorite and replaces
        // the one left from the holder's previous item.
        view.setOnClickListener(new FavClickListener(this, mainSectionAdapter$HomeViewHolder, plantFav));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new HomeViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
