/*
 * Takes the result of a favourites load and rebuilds the fragment's sectioned list from it.
 * Records are merged into one group per start-of-day timestamp, the groups are ordered by
 * SortComparator(2), and each group becomes a titled section whose items are ordered by a
 * comparator chosen by kind. After the sections are replaced, the adapter is notified and the
 * empty message is shown or hidden.
 */
package fav.callbacks;

import androidx.constraintlayout.core.state.OwnerCallback;

import app.plant.identification.Fragments.v2.BaseFavChildFragment;
import app.plant.identification.greendao.AlbumBean;

import app.ui.HomeSectionAdapter;

import favorites.SortComparator;

import helper.ImageUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * End of a favourites load: kind 0 shows the collected diagnoses, kind 2 the collected plants, one
 * dated section per day, newest first; kind 1 takes the error of the diagnosis load.
 */
public final class FavDataConsumer implements Consumer {
    public final BaseFavChildFragment fragment;
    public final int kind;

    public FavDataConsumer(BaseFavChildFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            ((Throwable) value).printStackTrace();
            return;
        }
        // A detached fragment or a missing adapter drops the loaded list without changing
        // anything.
        if (fragment.getActivity() == null || fragment.adapter == null) {
            return;
        }
        // Records of the same day join one group.
        ArrayList<DiagnosisGroup> groups = new ArrayList<>();
        for (Object item : (List) value) {
            long date;
            List items;
            if (kind == 0) {
                date = ((DiagnosisGroup) item).dateMillis;
                items = ((DiagnosisGroup) item).items;
            } else {
                date = ((AlbumBean) item).date;
                // A plant record is wrapped in a one-element list, so both kinds merge the same
                // way below.
                items = Collections.singletonList(((AlbumBean) item).path);
            }
            DiagnosisGroup day = null;
            // Linear search with an exact millisecond match, so grouping relies on FavKeyMapper
            // having cut every date to midnight.
            for (DiagnosisGroup group : groups) {
                if (group.dateMillis == date) {
                    day = group;
                }
            }
            if (day == null) {
                day = new DiagnosisGroup(date);
                groups.add(day);
            }
            day.items.addAll(items);
        }
        Collections.sort(groups, new SortComparator(2));
        // The old sections are cleared first, so a repeated load does not duplicate days.
        fragment.adapter.sections.clear();
        for (DiagnosisGroup group : groups) {
            String title = ImageUtils.formatDate(group.dateMillis, "MM/dd");
            // Today is checked before yesterday; any other day keeps its MM/dd title, e.g. 03/07.
            if (ImageUtils.isSameDay(new Date().getTime(), group.dateMillis)) {
                title = "Today";
            } else if (ImageUtils.isPreviousDay(new Date(group.dateMillis), new Date())) {
                title = "Yesterday";
            }
            if (kind == 0) {
                Collections.sort(group.items, new SortComparator(3));
                DiagnosisAdapter section = new DiagnosisAdapter(fragment.getActivity(), title, group.items);
                // A card tap opens the diagnosis through ClickHandler kind 0, which reads the
                // fragment from here.
                section.fragmentState = new OwnerCallback(fragment, 0);
                fragment.adapter.addSection(section);
            } else {
                Collections.sort(group.items, new SortComparator(5));
                HomeSectionAdapter section = new HomeSectionAdapter(fragment.getActivity(), title, group.items);
                section.itemClickListener = new OwnerCallback(fragment, 0);
                fragment.adapter.addSection(section);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        // groups is empty only when the loaded list was empty, which turns the empty message on.
        fragment.showEmptyMessage(null, groups.isEmpty());
    }
}
