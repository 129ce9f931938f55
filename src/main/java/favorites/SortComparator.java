/*
 * Supplies comparators for the favorites, diagnosis and identification-result lists. The
 * constructor's kind picks which element type is cast and which field is compared. Each branch
 * casts both arguments to its own type, so a comparator must sort only lists of that type; a
 * mismatch throws ClassCastException.
 */
package favorites;

import app.plant.identification.Fragments.FavFragment;
import app.plant.identification.Fragments.v2.FavDiagnosisChildFragment;
import app.plant.identification.Fragments.v2.FavPlantChildFragment;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.greendao.DiagnosisPlantInfo;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.greendao.TimeBean;

import fav.callbacks.DiagnosisGroup;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators selected by {@code kind}; most of them sort newest first.
 */
public final class SortComparator implements Comparator {
    /**
     * Values 0 to 11 select a branch. Any other value makes every pair compare equal, which leaves
     * the input order unchanged under a stable sort such as List.sort.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0-6, 8, 9 and 11 sort newest first, kind 7 sorts by highest score first, and kind 10
     * sorts ascending. Other kinds compare equal.
     */
    @Override public int compare(Object left, Object right) {
        int order = 0;
        switch (kind) {
            case 0:
                TimeBean leftTime = (TimeBean)left;
                TimeBean rightTime = (TimeBean)right;
                int timeDefault = FavFragment.defaultValue;
                long leftDate = leftTime.date;
                long rightDate = rightTime.date;
                // Larger date first. For example, dates 200 and 100 give -1, so 200 sorts ahead;
                // equal dates fall through with order still 0.
                if (leftDate > rightDate) {
                    order = -1;
                } else if (leftDate != rightDate) {
                    return 1;
                }
                return order;
            case 1:
                PlantFav leftFav = (PlantFav)left;
                PlantFav rightFav = (PlantFav)right;
                int favDefault = FavFragment.defaultValue;
                // A null on either side compares equal instead of throwing.
                if (leftFav != null && rightFav != null) {
                    if (leftFav.getPhototime() > rightFav.getPhototime()) {
                        return -1;
                    }

                    if (leftFav.getPhototime() < rightFav.getPhototime()) {
                        return 1;
                    }
                }
                return order;
            case 2:
                DiagnosisGroup leftGroup = (DiagnosisGroup)left;
                DiagnosisGroup rightGroup = (DiagnosisGroup)right;
                int groupIndex = FavDiagnosisChildFragment.DEFAULT_INDEX;
                // The arguments are swapped in Long.compare to sort descending. Long.compare also
                // avoids the overflow that subtracting two longs could cause.
                return Long.compare(rightGroup.dateMillis, leftGroup.dateMillis);
            case 3:
                DiagnosisPlantInfo leftInfo = (DiagnosisPlantInfo)left;
                DiagnosisPlantInfo rightInfo = (DiagnosisPlantInfo)right;
                int infoIndex = FavDiagnosisChildFragment.DEFAULT_INDEX;

                return Long.compare(rightInfo.getLocalTime(), leftInfo.getLocalTime());
            case 4:
                TimeBean leftBean = (TimeBean)left;
                TimeBean rightBean = (TimeBean)right;
                int plantIndex = FavPlantChildFragment.DEFAULT_INDEX;
                return Long.compare(rightBean.date, leftBean.date);
            case 5:
                PlantFav leftPlant = (PlantFav)left;
                PlantFav rightPlant = (PlantFav)right;
                int favIndex = FavPlantChildFragment.DEFAULT_INDEX;
                return Long.compare(rightPlant.getPhototime(), leftPlant
                        .getPhototime());
            case 6:
                File leftFile = (File)left;
                File rightFile = (File)right;
                // lastModified() returns 0 for a missing file or on an I/O error, so such files
                // sort after every existing file.
                if (leftFile.lastModified() >
                        rightFile.lastModified()) {
                    order = -1;
                } else if (leftFile.lastModified() < rightFile
                        .lastModified()) {
                    return 1;
                }
                return order;
            case 7:
                IdentifyInfo leftResult = (IdentifyInfo)left;
                IdentifyInfo rightResult = (IdentifyInfo)right;
                int resultMode = ResultActivity.mode;
                // Highest score first. For example, scores 0.9 and 0.4 give -1, which puts 0.9
                // ahead.
                if (leftResult.getScore() > rightResult.getScore()) {
                    order = -1;
                } else if (leftResult.getScore() < rightResult.getScore()) {
                    return 1;
                }
                return order;
            case 8:
                File firstFile = (File)left;
                File secondFile = (File)right;
                if (firstFile.lastModified() > secondFile.lastModified()) {
                    order = -1;
                } else if (firstFile.lastModified() < secondFile.lastModified()) {
                    return 1;
                }
                return order;
            case 9:
                File leftCollected = (File)left;
                File rightCollected = (File)right;
                if (leftCollected.lastModified() >
                        rightCollected.lastModified()) {
                    order = -1;
                } else if (leftCollected.lastModified() < rightCollected.lastModified()) {
                    return 1;
                }
                return order;
            case 10:
                Double leftValue = (Double)left;
                Double rightValue = (Double)right;
                // Double.compareTo sorts ascending. Unlike <, it treats NaN as larger than every
                // other value and -0.0 as smaller than 0.0. A null element throws
                // NullPointerException.
                order = leftValue.compareTo(rightValue);
                return order;
            case 11:
                File leftEntry = (File)left;
                File rightEntry = (File)right;

                // Gives the same newest-first order as kinds 6, 8 and 9, using swapped
                // Long.compare arguments instead of explicit branches.
                return Long.compare(rightEntry.lastModified(), leftEntry.lastModified());
        }
        return order;
    }
}
