/*
 * Maps a favorite plant to an AlbumBean that holds the favorite and the start of the day its photo
 * was taken. The fragment's own Calendar is changed on every call.
 */
package favorites;

import helper.ImageUtils;

import app.plant.identification.Fragments.FavFragment;
import app.plant.identification.greendao.AlbumBean;
import app.plant.identification.greendao.PlantFav;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public final class PlantFavToAlbumMapper implements Function {
    public final FavFragment fragment;

    public PlantFavToAlbumMapper(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object obj) {
        FavFragment host = fragment;
        PlantFav fav = (PlantFav)obj;
        File photo = new File(fav.getPhoto());
        Date photoDate = ImageUtils.getPhotoDate(photo);
        Calendar calendar = host.calendar;
        calendar.setTime(photoDate);

        // truncate to the start of the day
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);

        AlbumBean bean = new AlbumBean();

        Date day = calendar.getTime();
        long time = day.getTime();
        bean.date = time;
        bean.path = fav;
        return bean;
    }
}
