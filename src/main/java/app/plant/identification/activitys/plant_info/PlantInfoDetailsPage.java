/*
 * Builds the details page for one identified plant from an IdentifyInfo: family, genus and species
 * text, a common-name list that starts with at most four entries and expands or collapses through
 * a footer view, a list of uses, and a note section backed by the PlantFav record whose photo time
 * equals the info's save time. The constructor binds the info passed in, and update rebinds the
 * same views to another info, resetting any visibility an earlier binding changed. Blur mode on
 * both adapters follows isModel(), and notifyData must be called after setModel to apply it. Note
 * taps open NoteDialogActivity, and setNote shows the edited text and stores it when a PlantFav
 * exists.
 */
package app.plant.identification.activitys.plant_info;

import helper.PlantFavQueries;
import helper.AppExecutorHub;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.NoteDialogActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activity.result.bean.UseFor;
import app.plant.identification.adapter.PlantInfoCommonNameAdapter;
import app.plant.identification.adapter.PlantInfoUseForAdapter;
import app.plant.identification.greendao.PlantFav;

import java.util.ArrayList;
import java.util.List;

public class PlantInfoDetailsPage extends PlantInfoItem {
    private View plantInfoView;
    private RelativeLayout commonLayout;
    private TextView familyText;
    private TextView genusText;
    private TextView speciesText;
    private RecyclerView rvCommonName;
    private RecyclerView rvUseFor;
    private View uesForLayout;

    /**
     * Number of common names shown while collapsed; a list longer than this starts with exactly
     * this many entries and gets the expand footer.
     */
    private static final int defaultCommonNameCount = 4;

    private PlantInfoCommonNameAdapter commonNameAdapter;
    /**
     * Backing list owned by commonNameAdapter; it is changed in place and the adapter notified, so
     * it must not be swapped for a new list object.
     */
    private List<String> commonNameData = new ArrayList<>();

    private PlantInfoUseForAdapter plantInfoUseForAdapter;
    private List<UseFor> useForData = new ArrayList<>();

    /**
     * Footer holding the add and sub indicators; showAddView shows add while the list is collapsed
     * and sub while it is expanded.
     */
    private View commonNameViewMore;

    private View add;
    private View sub;

    private TextView tvNote;
    private View showNoteEdit;
    private View noteLayout;
    private View noteTitle;
    /**
     * Record matching the shown photo, or null when none matches; setNote writes to the database
     * only when this is non-null.
     */
    private PlantFav plantFav = null;
    /**
     * Current note text, passed to NoteDialogActivity as the "Text" extra and used to pick which
     * note views are visible.
     */
    private String noteContent;

    public PlantInfoDetailsPage(Activity activity, IdentifyInfo identifyInfo) {
        super(activity, identifyInfo);
        addView(LayoutInflater.from(activity).inflate(R.layout.activity_plant_info_1, this, false));
        plantInfoView = findViewById(R.id.plantInfoView);
        familyText = findViewById(R.id.familyText);
        genusText = findViewById(R.id.genusText);
        speciesText = findViewById(R.id.speciesText);
        commonLayout = findViewById(R.id.commonLayout);
        rvCommonName = findViewById(R.id.rvCommonName);
        rvUseFor = findViewById(R.id.rvUseFor);
        uesForLayout = findViewById(R.id.uesForLayout);

        // 笔记
        noteTitle = findViewById(R.id.noteTitle);
        // Inflated with no parent so it can later be attached as the adapter's footer, which
        // happens only when there are more than four common names.
        commonNameViewMore = LayoutInflater.from(activity).inflate(R.layout.item_plant_info_common_name_footer, null);
        add = commonNameViewMore.findViewById(R.id.add);
        sub = commonNameViewMore.findViewById(R.id.sub);
        showNoteEdit = findViewById(R.id.showNoteEdit);
        tvNote = findViewById(R.id.tvNote);
        // The note views start hidden; the PlantFav lookup at the end of the constructor decides
        // what to show.
        tvNote.setVisibility(View.GONE);
        showNoteEdit.setVisibility(View.INVISIBLE);

        noteLayout = findViewById(R.id.noteLayout);
        noteLayout.setVisibility(View.GONE);

        noteLayout.setOnClickListener(v -> onNoteLayoutClick(activity, v));
        showNoteEdit.setOnClickListener(v -> onNoteEditClick(activity, v));

        // The taxonomy block is hidden only when all three values are empty; if any one is
        // present, all three are set, so a missing one appears as blank text.
        if (TextUtils.isEmpty(identifyInfo.getGenus()) &&
                TextUtils.isEmpty(identifyInfo.getSpecies()) &&
                TextUtils.isEmpty(identifyInfo.getFamily())) {
            plantInfoView.setVisibility(GONE);
        } else {
            plantInfoView.setVisibility(VISIBLE);
            genusText.setText(identifyInfo.getGenus());
            speciesText.setText(identifyInfo.getSpecies());
            familyText.setText(identifyInfo.getFamily());
        }


        commonNameData.clear();
        commonNameAdapter = new PlantInfoCommonNameAdapter(R.layout.item_plant_info_common_name, commonNameData);
        commonNameAdapter.blurMode = 1;
        // 1 when isModel() is true, else 0; isModel changes only through setModel, which cannot
        // run before construction ends, so this starts at 0 until notifyData reapplies it.
        commonNameAdapter.blurMode = isModel() ? 1 : 0;
        commonNameAdapter.notifyDataSetChanged();

        rvCommonName.setLayoutManager(new GridLayoutManager(activity, 1));
        rvCommonName.setAdapter(commonNameAdapter);


        useForData.clear();
        plantInfoUseForAdapter = new PlantInfoUseForAdapter(R.layout.item_plant_use_for, useForData);
        plantInfoUseForAdapter.blurMode = 1;
        plantInfoUseForAdapter.blurMode = isModel() ? 1 : 0;
        rvUseFor.setLayoutManager(new LinearLayoutManager(activity));
        rvUseFor.setAdapter(plantInfoUseForAdapter);

        // Example: 7 names copy the first 4, and since 4 < 7 the footer is added showing add; 3
        // names copy all 3 and no footer is added. A null or empty list hides commonLayout.
        if (identifyInfo.getCommonNames() == null || identifyInfo.getCommonNames().isEmpty()) {
            commonLayout.setVisibility(GONE);
        } else {
            if (identifyInfo.getCommonNames().size() > defaultCommonNameCount) {
                commonNameData.addAll(identifyInfo.getCommonNames().subList(0, defaultCommonNameCount));
            } else {
                commonNameData.addAll(identifyInfo.getCommonNames());
            }
            if (commonNameData.size() < identifyInfo.getCommonNames().size()) {
                commonNameAdapter.addFooterView(commonNameViewMore);
                showAddView(true);
            }
            commonNameAdapter.notifyDataSetChanged();
        }

        // Only a null list hides the section; an empty non-null list leaves it visible with no
        // rows.
        if (identifyInfo.getUses() != null) {
            useForData.addAll(identifyInfo.getUses());
            plantInfoUseForAdapter.notifyDataSetChanged();
        } else {
            uesForLayout.setVisibility(GONE);
        }
        // This listener reads the identifyInfo field; update replaces it with one that reads the
        // info passed to update.
        commonNameViewMore.setOnClickListener(v -> onCommonNameMoreClick(v));
        try {
            // An empty note shows noteLayout as the entry point and hides the text and edit
            // button; a non-empty note shows the text with the edit button. Any exception is
            // printed and the note views keep the state reached so far.
            plantFav = PlantFavQueries.findByPhototime(identifyInfo.getSaveTime());
            if (plantFav != null) {
                noteContent = plantFav.getNote();
                noteTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(noteContent)) {
                    noteLayout.setVisibility(View.VISIBLE);
                    tvNote.setVisibility(View.GONE);
                    showNoteEdit.setVisibility(View.INVISIBLE);
                } else {
                    tvNote.setText(noteContent);
                    noteLayout.setVisibility(View.GONE);
                    tvNote.setVisibility(View.VISIBLE);
                    showNoteEdit.setVisibility(View.VISIBLE);
                }
            } else {
                noteTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddView(boolean isAdd) {
        if (isAdd) {
            add.setVisibility(VISIBLE);
            sub.setVisibility(GONE);
        } else {
            add.setVisibility(GONE);
            sub.setVisibility(VISIBLE);
        }
    }

    /**
     * setModel only stores the flag, so this is what pushes a changed isModel into both adapters'
     * blurMode and redraws them.
     */
    public void notifyData() {
        commonNameAdapter.blurMode = isModel() ? 1 : 0;
        commonNameAdapter.notifyDataSetChanged();

        plantInfoUseForAdapter.blurMode = isModel() ? 1 : 0;
        plantInfoUseForAdapter.notifyDataSetChanged();

    }

    /**
     * Updates the field and the note views; an empty note returns to the noteLayout state.
     * getInstance() is called before the static daoSession is read, and its return value is not
     * used.
     */
    public void setNote(String  note) {
        noteContent = note;
        if (plantFav != null) {
            // 更新数据库
            plantFav.setNote(note);
            AppExecutorHub.getInstance();
            AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
        }
        if (TextUtils.isEmpty(noteContent)) {
            noteLayout.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.GONE);
            showNoteEdit.setVisibility(View.INVISIBLE);
        } else {
            tvNote.setText(noteContent);
            noteLayout.setVisibility(View.GONE);
            tvNote.setVisibility(View.VISIBLE);
            showNoteEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both click handlers open the same dialog with the current text under request code 16; the
     * result reaches the host Activity's onActivityResult with that code.
     */
    void onNoteLayoutClick(Activity context, View view) {
        // 拉起备注dialog
        Intent intent = new Intent(context, NoteDialogActivity.class);
        intent.putExtra("Text", noteContent);
        context.startActivityForResult(intent, 16);
    }

    void onNoteEditClick(Activity context, View view) {
        // 拉起备注dialog
        Intent intent = new Intent(context, NoteDialogActivity.class);
        intent.putExtra("Text", noteContent);
        context.startActivityForResult(intent, 16);
    }

    /**
     * Toggles the list: with 7 names and 4 shown, names at index 4 to 6 are appended, giving 7,
     * and sub shows; otherwise the list resets to the first 4 and add shows. The footer exists
     * only for more than four names, which keeps subList(0, 4) in range.
     */
    private void onCommonNameMoreClick(View view) {
        if (commonNameData.size() < identifyInfo.getCommonNames().size()) {
            commonNameData.addAll(identifyInfo.getCommonNames().subList(defaultCommonNameCount, identifyInfo.getCommonNames().size()));
            showAddView(false);
        } else {
            commonNameData.clear();
            commonNameData.addAll(identifyInfo.getCommonNames().subList(0, defaultCommonNameCount));
            showAddView(true);
        }
        commonNameAdapter.notifyDataSetChanged();
    }


    /**
     * Rebinds to another info; unlike the constructor it sets every visibility explicitly, since a
     * previous info may have hidden a section.
     */
    @Override
    public void update(IdentifyInfo info) {

        commonNameData.clear();
        if (TextUtils.isEmpty(info.getGenus()) &&
                TextUtils.isEmpty(info.getSpecies()) &&
                TextUtils.isEmpty(info.getFamily())) {
            plantInfoView.setVisibility(GONE);
        } else {
            plantInfoView.setVisibility(VISIBLE);
            genusText.setText(info.getGenus());
            speciesText.setText(info.getSpecies());
            familyText.setText(info.getFamily());
        }
        if (info.getCommonNames() == null || info.getCommonNames().isEmpty()) {
            commonLayout.setVisibility(GONE);
        } else {
            commonLayout.setVisibility(VISIBLE);
            if (info.getCommonNames().size() > defaultCommonNameCount) {
                commonNameData.addAll(info.getCommonNames().subList(0, defaultCommonNameCount));
            } else {
                commonNameData.addAll(info.getCommonNames());
            }
            if (commonNameData.size() < info.getCommonNames().size()) {
                // A view that already has a parent cannot be added to another, so the footer is
                // attached only while it has none.
                if (commonNameViewMore.getParent() == null) {
                    commonNameAdapter.addFooterView(commonNameViewMore);
                }
                commonNameViewMore.setVisibility(VISIBLE);
                showAddView(true);
            } else {
                // Hidden rather than removed, because the footer may still be attached from an
                // earlier binding that had more names.
                commonNameViewMore.setVisibility(GONE);
            }
            commonNameAdapter.notifyDataSetChanged();
        }

        if (info.getUses() != null) {
            uesForLayout.setVisibility(VISIBLE);
            // Cleared here because the list may still hold rows from an earlier binding.
            useForData.clear();
            useForData.addAll(info.getUses());
            plantInfoUseForAdapter.notifyDataSetChanged();
        } else {
            uesForLayout.setVisibility(GONE);
        }
        commonNameViewMore.setOnClickListener(v -> onCommonNameMoreClickForInfo(info, v));

        try {
            plantFav = PlantFavQueries.findByPhototime(info.getSaveTime());
            if (plantFav != null) {
                noteContent = plantFav.getNote();
                noteTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(noteContent)) {
                    noteLayout.setVisibility(View.VISIBLE);
                    tvNote.setVisibility(View.GONE);
                    showNoteEdit.setVisibility(View.INVISIBLE);
                } else {
                    tvNote.setText(noteContent);
                    noteLayout.setVisibility(View.GONE);
                    tvNote.setVisibility(View.VISIBLE);
                    showNoteEdit.setVisibility(View.VISIBLE);
                }
            } else {
                // Cleared so no note from the previous plant is kept, and every note view is
                // hidden.
                noteContent = null;
                noteTitle.setVisibility(View.GONE);
                noteLayout.setVisibility(View.GONE);
                tvNote.setVisibility(View.GONE);
                showNoteEdit.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same toggle as onCommonNameMoreClick, but reads the info passed to update instead of the
     * identifyInfo field.
     */
    private void onCommonNameMoreClickForInfo(IdentifyInfo info, View view) {
        if (commonNameData.size() < info.getCommonNames().size()) {
            commonNameData.addAll(info.getCommonNames().subList(defaultCommonNameCount, info.getCommonNames().size()));
            showAddView(false);
        } else {
            commonNameData.clear();
            commonNameData.addAll(info.getCommonNames().subList(0, defaultCommonNameCount));
            showAddView(true);
        }
        commonNameAdapter.notifyDataSetChanged();
    }


}
