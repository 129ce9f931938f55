/*
 * Holds one selectable entry that pairs a PlantFav with a long date and a checked flag. Equality
 * and hashCode follow the PlantFav alone, so beans with the same PlantFav count as one in
 * hash-based collections and in List.contains or remove, whatever their date or flag. Parceling
 * carries the date and the flag, written and read in the same order.
 */
package app.plant.identification.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AlbumBean implements Parcelable {
    public long date;
    public PlantFav path;
    public boolean isChecked;

    public AlbumBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: the long date first, then one
     * byte where any non-zero value means checked.
     */
    public AlbumBean(Parcel in) {
        date = in.readLong();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Equality rests on path alone; two null paths are equal. Any other
        // type falls to identity, which is false for a non-AlbumBean.
        if (o instanceof AlbumBean) {
            AlbumBean bean = (AlbumBean) o;
            return Objects.equals(bean.getPath(), path);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: hashes only path, giving 0 when path is null.
        return Objects.hashCode(path);
    }

    public long getDate() {
        return date;
    }

    public PlantFav getPath() {
        return path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPath(PlantFav path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

}
