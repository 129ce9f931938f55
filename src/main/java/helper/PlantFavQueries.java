package helper;

import android.database.Cursor;

import app.plant.identification.App;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.greendao.PlantFavDao;

import app.flag.BooleanFlag;

import com.google.android.gms.common.api.internal.o0OoOo0;

import java.util.List;

import daoquery.DaoQuery;
import daoquery.DaoQueryBuilder;
import daoquery.DaoPropertyCondition;
import daoquery.DaoWhereCollector;

import eventbus.EventBusManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;

public abstract class PlantFavQueries {
    /**
     * Returns all favourites ordered by Phototime, ascending. An empty table gives an empty list.
     */
    public static List getAllFavs() {
        AppExecutorHub.getInstance().getClass();
        DaoQueryBuilder queryBuilder = AppExecutorHub.daoSession.getPlantFavDao().queryBuilder();
        Property[] properties = {PlantFavDao.Properties.Phototime};
        queryBuilder.getClass();
        Property property = properties[0];
        // Append "T.'column'" plus collation for strings, ordered ascending
        StringBuilder orderBuilder = queryBuilder.orderBuilder;
        // orderBuilder starts out null. A comma separates this term from any earlier one, for
        // example "T.'A' ASC,T.'B' ASC".
        if (orderBuilder == null) {
            queryBuilder.orderBuilder = new StringBuilder();
        } else if (orderBuilder.length() > 0) {
            queryBuilder.orderBuilder.append(",");
        }
        StringBuilder builder = queryBuilder.orderBuilder;
        queryBuilder.whereCollector.checkProperty(property);
        builder.append("T").append('.').append('\'').append(property.OooO0o0).append('\'');
        // A collation is added only for String columns and only when one is set. Phototime is
        // compared as a Long, so it gets none.
        if (String.class.equals(property.OooO0O0)) {
            String collation = queryBuilder.stringOrderCollation;
            if (collation != null) {
                queryBuilder.orderBuilder.append(collation);
            }
        }
        queryBuilder.orderBuilder.append(" ASC");
        DaoQuery query = queryBuilder.build();
        // Must run on the thread that built the query. Any other thread gets DaoException.
        if (Thread.currentThread() != query.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        } else {
            Cursor cursor = ((o0OoOo0) query.dao.getDatabase()).OooOOoo(query.sql, query.parameters);
            // The cursor is closed once the rows are loaded.
            return ((AbstractDao) query.daoAccess.dao).loadAllAndCloseCursor(cursor);
        }
    }

    /**
     * Exact match on Phototime. Returns null when no row matches; greenDAO throws DaoException if
     * more than one matches.
     */
    public static PlantFav findByPhototime(long phototime) {
        AppExecutorHub.getInstance().getClass();
        DaoQueryBuilder queryBuilder = AppExecutorHub.daoSession.getPlantFavDao().queryBuilder();
        Property property = PlantFavDao.Properties.Phototime;
        Long valueOf = phototime;
        property.getClass();
        DaoPropertyCondition condition = new DaoPropertyCondition(property, valueOf);
        DaoWhereCollector whereCollector = queryBuilder.whereCollector;
        whereCollector.getClass();
        whereCollector.checkProperty(condition.property);
        whereCollector.whereConditions.add(condition);
        DaoQuery query = queryBuilder.build();
        if (Thread.currentThread() != query.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        } else {
            Cursor cursor = ((o0OoOo0) query.dao.getDatabase()).OooOOoo(query.sql, query.parameters);
            return (PlantFav) ((AbstractDao) query.daoAccess.dao).loadUniqueAndCloseCursor(cursor);
        }
    }

    /**
     * A row with the same key is overwritten, not duplicated. The launch-mode counter still rises
     * by one on every save, replacements included, before the event is posted.
     */
    public static void saveFav(PlantFav data) {
        AppExecutorHub.getInstance().getClass();
        AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(data);
        App app = App.instance;
        app.setLaunchMode(app.getLaunchMode() + 1);
        EventBusManager.getInstance().post(new BooleanFlag(true));
    }
}
