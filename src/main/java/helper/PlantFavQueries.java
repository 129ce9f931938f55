/*
 * Static greenDAO queries over the PlantFav table, reached through AppExecutorHub's static
 * daoSession. Reads either list all favourites or fetch one by its Phototime. saveFav writes a
 * favourite, bumps a counter on App and announces the change on the default EventBus.
 */
package helper;

import app.plant.identification.App;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.greendao.PlantFavDao;

import app.flag.BooleanFlag;

import java.util.List;

import org.greenrobot.eventbus.EventBus;


public abstract class PlantFavQueries {
    public static List getAllFavs() {
        // The result is discarded; only the getInstance call matters before the static daoSession
        // is read.
        AppExecutorHub.getInstance().getClass();
        // Ordered by Phototime, ascending; list() must run on the thread that built the query.
        return AppExecutorHub.daoSession.getPlantFavDao().queryBuilder().orderAsc(PlantFavDao.Properties.Phototime).build().list();
    }

    public static PlantFav findByPhototime(long phototime) {
        AppExecutorHub.getInstance().getClass();
        // unique() returns null when no row has this Phototime and throws if more than one does.
        return AppExecutorHub.daoSession.getPlantFavDao().queryBuilder().where(PlantFavDao.Properties.Phototime.eq(phototime)).build().unique();
    }

    public static void saveFav(PlantFav data) {
        AppExecutorHub.getInstance().getClass();
        // A row with the same key is overwritten rather than duplicated.
        AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(data);
        App app = App.instance;
        // The counter grows on every save, replacements included, and subscribers are then told
        // through a BooleanFlag(true) event.
        app.setLaunchMode(app.getLaunchMode() + 1);
        EventBus.getDefault().post(new BooleanFlag(true));
    }
}
