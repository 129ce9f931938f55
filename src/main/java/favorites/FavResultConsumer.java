/*
 * Serves the favorites screen in two roles. As an RxJava BiConsumer, kind 0 appends loaded time
 * groups to the fragment and rebuilds its sections, and any other kind files one album item under
 * its day in a given list. As a click listener, it opens the plant details screen for a favorite.
 * Before doing so it resets a non-zero status to 0, saves the favorite, and lowers the app's
 * launch mode by one.
 */
package favorites;

import helper.AppExecutorHub;

import app.plant.identification.App;
import app.plant.identification.Fragments.FavFragment;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.greendao.AlbumBean;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.greendao.TimeBean;

import app.ui.FavItemClickListener;

import identify.IdentifyConverter;

import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.ArrayList;

public final class FavResultConsumer implements BiConsumer, FavItemClickListener {
    public final FavFragment fragment;
    public final int kind;

    public FavResultConsumer(FavFragment fragment, int ordinal) {
        this.kind = ordinal;
        this.fragment = fragment;
    }

    @Override public void accept(Object obj1, Object obj2) {
        FavFragment fav;
        switch (kind) {
            case 0:
                fav = fragment;
                ArrayList groups = (ArrayList)obj1;
                Throwable error = (Throwable)obj2;
                // A null list leaves timeGroups untouched and skips the rebuild.
                if (groups != null) {
                    try {
                        ArrayList timeGroups = fav.timeGroups;
                        timeGroups.addAll(groups);
                        // Sections are rebuilt from timeGroups after every append, so they include
                        // the groups just added.
                        FavFragment.buildSections(fav);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                ArrayList dayList = (ArrayList)obj1;
                AlbumBean album = (AlbumBean)obj2;
                // group the album item under its day, creating the day if missing
                try {
                    TimeBean day = new TimeBean();
                    day.setDate(album.date);
                    // indexOf finds an existing bean through TimeBean.equals. When one matches,
                    // the album joins that bean's itemList; otherwise the fresh bean, holding only
                    // this album, is appended.
                    int index = dayList.indexOf(day);
                    if (index >= 0) {
                        TimeBean existing = (TimeBean)dayList.get(index);
                        existing.itemList.add(album);
                    } else {
                        day.itemList.add(album);
                        dayList.add((Object)day);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override public void onItemClick(PlantFav plantFav) {
        FavFragment host = fragment;
        // A non-zero status is reset to 0 and stored with insertOrReplace, which overwrites any
        // row with the same key. The launch mode drops once per reset, because a second click sees
        // status 0 and skips this block.
        if (plantFav.getPlantStatus() != 0) {
            plantFav.setPlantStatus(0);
            AppExecutorHub.getInstance().getClass();
            AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
            App app = App.instance;
            int launchMode = app.getLaunchMode();
            app.setLaunchMode(launchMode - 1);
        }
        ArrayList plantlist = new ArrayList<>();

        // The details screen takes a list, so the single favorite is converted to IdentifyInfo and
        // wrapped in one.
        plantlist.add(IdentifyConverter.toIdentifyInfo(plantFav));
        PlantInfoActivityB.startFromFavorites(host.getActivity(), plantlist);
    }
}
