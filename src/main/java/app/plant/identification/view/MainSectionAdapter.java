/*
 * Binds one titled section of a sectioned RecyclerView: a header row showing the title, then one
 * row per entry in a list of plant records. Each row layout holds two cards, and binding shows
 * only one of them. A null record gets an empty card with three thumbnails drawn from the newest
 * temp-folder images, or bundled drawables, and tapping it opens the subscription picture screen.
 * A real record gets a plant card with name, image, status badge and a Post/Delete popup menu.
 * Taps on a plant card go to the optional listener set through setListener.
 */
package app.plant.identification.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.post_plant.MelvaDexActivity;
import app.plant.identification.activity.subscribe.SubscribePictureActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantRecord;
import app.plant.identification.utils.BlurUtils;
import app.plant.identification.utils.ImageStore;
import app.plant.identification.utils.PlantRecordUtils;
import app.plant.identification.utils.PressFeedbackListener;
import app.plant.identification.utils.analytics.EventTracker;

import com.bumptech.glide.Glide;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;
import com.skydoves.powermenu.PowerMenu;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class MainSectionAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.O00000Oo {
    final String title;
    final List<PlantRecord> items;

    /**
     * Optional; while null, taps on plant cards are ignored and the status badge stays visible.
     */
    private ItemSelectionListener listener;

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectionListener {
        void onItemSelected(PlantRecord plantRecord);
    }

    /**
     * Used for the temp folder lookup, drawable decoding and launching the subscription screen;
     * the plant-card path uses MainActivity.instance instead.
     */
    private Activity activity;

    /**
     * The list reference is kept as given, so a caller's later changes show up on the next bind;
     * null entries are allowed and render as empty cards.
     */
    public MainSectionAdapter(Activity context, String title, List<PlantRecord> plants) {
        super(io.github.luizgrp.sectionedrecyclerviewadapter.O000000o.O000000o()
                .O000000o(R.layout.adapter_plant_header_info_layout)
                .O00000Oo(R.layout.adapter_plant_item_info_layout).O000000o());
        this.activity = context;
        this.title = title;
        this.items = plants;
    }

    @Override
    public int O000000o() {
        // Null entries count too, so each placeholder takes its own row.
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder O00000Oo(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder O000000o(View view) {
        return new HomeViewHolder(view);
    }

    @Override
    public void O000000o(RecyclerView.ViewHolder holder) {
        // The cast assumes the holder came from the HeaderViewHolder factory above; any other
        // holder type throws ClassCastException.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.headerText.setText(title);
    }

    @Override
    public void O000000o(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;

        // Position is relative to this section, so it indexes items directly from 0 to size minus
        // 1.
        final PlantRecord plantRecord = items.get(position);

        //识别记录为空时显示空白卡片
        if (plantRecord == null) {
            homeViewHolder.emptyCard.setVisibility(View.VISIBLE);
            homeViewHolder.plantCard.setVisibility(View.GONE);

            // Three fixed slots, one per thumbnail view; any slot left null falls back to a
            // drawable below.
            File[] plantTempFileList = null;
            Bitmap[] thumbnailBitmapList = new Bitmap[3];
            File plantTempFolder = ImageStore.getTempFolder(activity);
            if (plantTempFolder != null) {
                plantTempFileList = plantTempFolder.listFiles();
                // listFiles returns null when the folder cannot be read, so an empty array keeps
                // the sort and loop safe.
                if (plantTempFileList == null) {
                    plantTempFileList = new File[0];
                }
                // Sorts newest first by modification time; explicit comparisons avoid the overflow
                // that subtracting two long timestamps could cause.
                Arrays.sort(plantTempFileList, (a, b) -> {
                    if (a.lastModified() > b.lastModified()) {
                        return -1;
                    }
                    if (a.lastModified() < b.lastModified()) {
                        return 1;
                    }
                    return 0;
                });
                // Takes at most three files: with five files only the three newest are decoded,
                // with one file only slot 0 is filled and slots 1 and 2 use intro_pic_bg2 and
                // intro_pic_bg3.
                for (int i = 0; i < Math.min(plantTempFileList.length, 3); i += 1) {
                    // decodeFile yields null for a file that is not a readable image, which leaves
                    // that slot to the drawable fallback.
                    thumbnailBitmapList[i] = BitmapFactory.decodeFile(plantTempFileList[i].getAbsolutePath());
                }
            }
            if (thumbnailBitmapList[0] == null) {
                thumbnailBitmapList[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.intro_pic_bg1);
            }

            if (thumbnailBitmapList[1] == null) {
                thumbnailBitmapList[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.intro_pic_bg2);
            }

            if (thumbnailBitmapList[2] == null) {
                thumbnailBitmapList[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.intro_pic_bg3);
            }

            final Bitmap newPlantBitmap = thumbnailBitmapList[2];
            BlurUtils.blur(activity, newPlantBitmap, 25);
            homeViewHolder.photo1.setImageBitmap(thumbnailBitmapList[0]);
            homeViewHolder.photo2.setImageBitmap(thumbnailBitmapList[1]);
            homeViewHolder.photo3.setImageBitmap(thumbnailBitmapList[2]);

            homeViewHolder.emptyCard.setOnTouchListener(new PressFeedbackListener());
            homeViewHolder.emptyCard.setOnClickListener(v -> {
                openSubscribePicture(v);
            });
            // Stops here so the plant-card binding below never runs on a null record.
            return;
        }

        // Holders are recycled, so both cards must be set on every bind; otherwise a row that last
        // showed the empty card would keep showing it.
        homeViewHolder.emptyCard.setVisibility(View.GONE);
        homeViewHolder.plantCard.setVisibility(View.VISIBLE);

        homeViewHolder.nameText.setText(plantRecord.getName());

        // The placeholder shows until Glide finishes loading the record's image path.
        Glide.with(MainActivity.instance)
                .load(plantRecord.getImagePath())
                .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.adaptive_placeholder_2))
                .into(homeViewHolder.pictureView);

        // One-element array so the item-click callback, created inside the builder, can reach the
        // menu that build() returns afterwards.
        final PowerMenu[] powerMenuArr = {null};
        homeViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh menu is built on each tap; item order fixes the positions used below,
                // Post at 0 and Delete at 1.
                powerMenuArr[0] = new PowerMenu.Builder(MainActivity.instance)
                        .addItem(new PowerMenuItem("Post", false))
                        .addItem(new PowerMenuItem("Delete", false))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                        .O000000o(10f)
                        .O00000Oo(10f)
                        .O000000o(false)
                        .O000000o(Color.WHITE)
                        .O00000o0(Color.WHITE)
                        .O00000Oo(Color.parseColor("#80000000"))
                        .O00000o(MainActivity.instance.getResources().getColor(R.color.white))
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                            @Override
                            public void onItemClick(int position, PowerMenuItem item) {
                                if (powerMenuArr[0] != null) {
                                    powerMenuArr[0].O000000o();
                                }
                                // Post logs an interaction event and starts MelvaDexActivity with
                                // the image path, using the application object as the context.
                                if (position == 0) {
                                    EventTracker.logEvent("normal_page", "album_page", "post_button", "interaction", "click");
                                    MelvaDexActivity.start(App.getInstance(), plantRecord.getImagePath());
                                } else if (position == 1) {
                                    // The adapter's own list is not changed here, so the records
                                    // page is reloaded to rebuild the rows; without that reload
                                    // the deleted row stays on screen.
                                    PlantRecordUtils.delete(plantRecord);

                                    if (MainActivity.instance != null && MainActivity.instance.recordsPage != null) {
                                        MainActivity.instance.recordsPage.reload();
                                    }
                                }
                            }
                        }).build();
                powerMenuArr[0].O000000o(homeViewHolder.menuButton);
            }
        });

        // Status 1 shows a green NEW badge and 2 a yellow CORRECT badge; any other value hides the
        // badge, which also clears a badge left on a recycled holder.
        switch (plantRecord.getStatus()) {
            case 1:
                homeViewHolder.statusBadge.setText("NEW");
                homeViewHolder.statusBadge.setBackgroundResource(R.drawable.sign_bg_green);
                homeViewHolder.statusBadge.setVisibility(View.VISIBLE);
                break;
            case 2:
                homeViewHolder.statusBadge.setText("CORRECT");
                homeViewHolder.statusBadge.setBackgroundResource(R.drawable.sign_bg_yellow);
                homeViewHolder.statusBadge.setVisibility(View.VISIBLE);
                break;
            default:
                homeViewHolder.statusBadge.setVisibility(View.GONE);
                break;
        }

        homeViewHolder.plantCard.setOnTouchListener(new PressFeedbackListener());
        homeViewHolder.plantCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hides the badge on this bound view only; a later rebind shows it again while
                    // the record's status is still 1 or 2.
                    homeViewHolder.statusBadge.setVisibility(View.GONE);
                    listener.onItemSelected(plantRecord);
                }
            }
        });
    }

    private void openSubscribePicture(View view) {
        SubscribePictureActivity.launchCollection(activity);
    }


    /**
     * Holds the views found in the header layout; findViewById returns null when an id is absent
     * from that layout.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView headerText;
        private final ImageView headerIcon;

        HeaderViewHolder(View view) {
            super(view);

            headerText = (TextView) view.findViewById(R.id.menuText);
            headerIcon = (ImageView) view.findViewById(R.id.openButton);
        }
    }

    /**
     * Holds both cards of the item layout plus their child views, so the binder can switch between
     * the empty and plant presentations on the same holder.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView pictureView;
        ImageView menuButton;
        private final CardView plantCard;
        private final CardView emptyCard;
        private final ImageView photo1;
        private final ImageView photo2;
        private final ImageView photo3;
        private final TextView statusBadge;

        public HomeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTextView);
            pictureView = itemView.findViewById(R.id.pictureView);
            menuButton = itemView.findViewById(R.id.menuButton);
            this.emptyCard = itemView.findViewById(R.id.mEmptyCard);
            this.plantCard = itemView.findViewById(R.id.mPlantCard);
            this.photo1 = itemView.findViewById(R.id.mPhoto1);
            this.photo2 = itemView.findViewById(R.id.mPhoto2);
            this.photo3 = itemView.findViewById(R.id.mPhoto3);
            this.statusBadge = itemView.findViewById(R.id.mStatusBadge);
        }
    }
}
