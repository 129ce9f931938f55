package app.plant.identification.greendao;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the collection: its date and the saved items of that day. Two beans are equal when
 * they hold the same date, so a new bean finds its day in a list with indexOf.
 */
public class TimeBean {
    public long date;
    public List<AlbumBean> itemList = new ArrayList<>();

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeBean && ((TimeBean) o).date == date;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(date);
    }
}
