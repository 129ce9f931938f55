package fav.callbacks;

import java.util.ArrayList;

/**
 * The saved records of one day (dateMillis is that day's midnight), shown as one section.
 */
public final class DiagnosisGroup {
    public final long dateMillis;
    public final ArrayList items = new ArrayList();

    public DiagnosisGroup(long dateMillis) {
        this.dateMillis = dateMillis;
    }
}
