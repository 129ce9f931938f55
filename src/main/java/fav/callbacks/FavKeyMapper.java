/*
 * Maps each saved record to a value keyed by the midnight of its day, which FavDataConsumer then
 * merges into daily sections. The owning fragment supplies the Calendar used for the truncation.
 */
package fav.callbacks;

import app.plant.identification.Fragments.v2.FavDiagnosisChildFragment;
import app.plant.identification.Fragments.v2.FavPlantChildFragment;
import app.plant.identification.greendao.AlbumBean;
import app.plant.identification.greendao.DiagnosisPlantInfo;
import app.plant.identification.greendao.PlantFav;

import io.reactivex.rxjava3.functions.Function;

import java.util.Calendar;

/**
 * Tags each saved record with the day it belongs to: kind 0 turns a DiagnosisPlantInfo into a
 * one-item DiagnosisGroup, kind 1 a PlantFav into an AlbumBean (date and the favourite).
 */
public final class FavKeyMapper implements Function {
    public final Object fragment;
    public final int kind;

    public FavKeyMapper(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        if (kind == 0) {
            DiagnosisPlantInfo info = (DiagnosisPlantInfo) item;
            Long time = info.getLocalTime();
            // A missing local time counts as 0, which places the record on the epoch day in the
            // calendar's time zone.
            DiagnosisGroup group = new DiagnosisGroup(startOfDay(((FavDiagnosisChildFragment) fragment).calendar, time == null ? 0L : time));
            group.items.add(info);
            return group;
        }
        PlantFav fav = (PlantFav) item;
        AlbumBean bean = new AlbumBean();
        bean.date = startOfDay(((FavPlantChildFragment) fragment).calendar, fav.getPhototime());
        bean.path = fav;
        return bean;
    }

    private static long startOfDay(Calendar calendar, long millis) {
        // The calendar belongs to the fragment and is changed here, so the lock keeps concurrent
        // mappings from mixing their fields.
        synchronized (calendar) {
            calendar.setTimeInMillis(millis);
            // The fields are cleared from hours down to milliseconds, so 14:35:20.500 on a day
            // becomes 00:00:00.000 of that same day in the calendar's zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        }
    }
}
