/*
 * Binds a list of saved diagnosis records under one header whose text is headerTitle, using
 * item_home rows and a section_home_header header. A real record fills its card with the disease
 * name and first image, wires its action button to a Delete menu and makes the card open the
 * detail screen through ClickHandler kind 0. A null entry instead hides the card and prepares
 * images from the collection folder.
 */
package fav.callbacks;

import favorites.SortComparator;

import helper.ImageUtils;
import helper.PressScaleTouchListener;

import com.bumptech.glide.request.RequestOptions;

import sections.AdapterBuilder;
import sections.BaseSectionAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.constraintlayout.core.state.OwnerCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.Fragments.v2.MainDiagnosisAdapter$HomeViewHolder;
import app.plant.identification.R;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.DiagnosisPlantInfo;

import com.skydoves.powermenu.PowerMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DiagnosisAdapter extends BaseSectionAdapter {
    public final Activity activity;
    public final String headerTitle;
    public final List items;
    /**
     * Read by ClickHandler kind 0, which casts its owner to FavDiagnosisChildFragment; while it is
     * null, card taps do nothing.
     */
    public OwnerCallback fragmentState;

    public DiagnosisAdapter(FragmentActivity activity, String headerTitle, ArrayList items) {
        super(createBuilder().build());
        this.activity = activity;
        this.headerTitle = headerTitle;
        this.items = items;
    }

    private static AdapterBuilder createBuilder() {
        AdapterBuilder builder = new AdapterBuilder();
        builder.itemLayout = R.layout.item_home;
        builder.headerLayout = R.layout.section_home_header;
        return builder;
    }

    @Override
    public final int getItemCount() {
        // Null entries are counted too, so each still gets a row, bound with its card hidden.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new MainDiagnosisAdapter$HomeViewHolder(view);
    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainDiagnosisAdapter$HomeViewHolder holder = (MainDiagnosisAdapter$HomeViewHolder) viewHolder;
        DiagnosisPlantInfo info = (DiagnosisPlantInfo) items.get(i);
        if (info == null) {
            holder.itemCardView.setVisibility(View.GONE);
            Context context = activity;
            File box = ImageUtils.getCollectDir(context);
            // Three image slots; any slot the folder does not fill falls back to a bundled image.
            Bitmap[] bitmaps = new Bitmap[3];
            if (box != null) {
                File[] files = box.listFiles();
                // listFiles returns null when the folder cannot be listed, so an empty array keeps
                // the sort and loop working.
                if (files == null) {
                    files = new File[0];
                }
                Arrays.sort(files, new SortComparator(6));
                // At most three files are decoded, in the order SortComparator(6) gives; with two
                // files, slots 0 and 1 come from disk and slot 2 from collect_flowerc.
                for (int j = 0; j < Math.min(files.length, 3); j++) {
                    bitmaps[j] = BitmapFactory.decodeFile(files[j].getAbsolutePath());
                }
            }
            if (bitmaps[0] == null) {
                bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.mipmap.collect_flowera);
            }
            if (bitmaps[1] == null) {
                bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.mipmap.collect_flowerb);
            }
            if (bitmaps[2] == null) {
                bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.mipmap.collect_flowerc);
            }
            Bitmap bitmap = bitmaps[2];
            ImageUtils.blur(context, bitmap, 25);
            return;
        }
        holder.itemCardView.setVisibility(View.VISIBLE);
        holder.plantName.setText(info.getDiseaseName());
        // Glide shows all_nopicture until the first local path loads, so each record needs at
        // least one path or get(0) throws.
        com.bumptech.glide.Glide.with(MainActivity.instance).load((String) info.getLocalPath().get(0)).apply(RequestOptions.placeholderOf(R.mipmap.all_nopicture)).into(holder.headImage);
        // A new one-slot array per bind holds the menu this row's listener builds.
        PowerMenu[] powerMenus = {null};
        PowerMenuClickListener menuListener = new PowerMenuClickListener(powerMenus, info, holder);
        holder.actionButton.setOnClickListener(menuListener);
        PressScaleTouchListener touchListener = new PressScaleTouchListener();
        View cardView = holder.itemCardView;
        // Touches give the press-scale effect, while clicks go to ClickHandler kind 0 with this
        // adapter and the record.
        cardView.setOnTouchListener(touchListener);
        cardView.setOnClickListener(new ClickHandler(0, this, info));

    }

    @Override
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((TitleViewHolder) viewHolder).titleView.setText(headerTitle);
    }
}
