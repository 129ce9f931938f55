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
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0-6, 8, 9 and 11 sort newest first, kind 7 sorts by highest score first, and kind 10
     * sorts ascending. Other kinds compare equal.
     */
    @Override public int compare(Object comparator_obj1, Object comparator_obj2) {
        int comparator_d1 = 0;
        switch (kind) {
            case 0:
                TimeBean leftTime = (TimeBean)comparator_obj1;
                TimeBean rightTime = (TimeBean)comparator_obj2;
                int timeDefault = FavFragment.defaultValue;
                long leftDate = leftTime.date;
                long rightDate = rightTime.date;
                // Later date sorts first. Equal dates return 0.
                if (leftDate > rightDate) {
                    comparator_d1 = -1;
                } else if (leftDate != rightDate) {
                    return 1;
                }
                return comparator_d1;
            case 1:
                PlantFav leftFav = (PlantFav)comparator_obj1;
                PlantFav rightFav = (PlantFav)comparator_obj2;
                int favDefault = FavFragment.defaultValue;
                // If either item is null, the pair compares equal (0) instead of throwing.
                if (leftFav != null && rightFav != null) {
                    if (leftFav.getPhototime() > rightFav.getPhototime()) {
                        return -1;
                    }

                    if (leftFav.getPhototime() < rightFav.getPhototime()) {
                        return 1;
                    }
                }
                return comparator_d1;
            case 2:
                DiagnosisGroup leftGroup = (DiagnosisGroup)comparator_obj1;
                DiagnosisGroup rightGroup = (DiagnosisGroup)comparator_obj2;
                int groupIndex = FavDiagnosisChildFragment.DEFAULT_INDEX;
                // Arguments are swapped for descending order. Long.compare avoids the overflow
                // that subtracting longs could cause.
                return Long.compare(rightGroup.dateMillis, leftGroup.dateMillis);
            case 3:
                DiagnosisPlantInfo leftInfo = (DiagnosisPlantInfo)comparator_obj1;
                DiagnosisPlantInfo rightInfo = (DiagnosisPlantInfo)comparator_obj2;
                int infoIndex = FavDiagnosisChildFragment.DEFAULT_INDEX;

                return Long.compare(rightInfo.getLocalTime(), leftInfo.getLocalTime());
            case 4:
                TimeBean leftBean = (TimeBean)comparator_obj1;
                TimeBean rightBean = (TimeBean)comparator_obj2;
                int plantIndex = FavPlantChildFragment.DEFAULT_INDEX;
                return Long.compare(rightBean.date, leftBean.date);
            case 5:
                PlantFav leftPlant = (PlantFav)comparator_obj1;
                PlantFav rightPlant = (PlantFav)comparator_obj2;
                int favIndex = FavPlantChildFragment.DEFAULT_INDEX;
                return Long.compare(rightPlant.getPhototime(), leftPlant
                        .getPhototime());
            case 6:
                File leftFile = (File)comparator_obj1;
                File rightFile = (File)comparator_obj2;
                // lastModified() is 0 for missing or unreadable files, so those sort last.
                // Example: 1700 vs 0 gives -1.
                if (leftFile.lastModified() >
                        rightFile.lastModified()) {
                    comparator_d1 = -1;
                } else if (leftFile.lastModified() < rightFile
                        .lastModified()) {
                    return 1;
                }
                return comparator_d1;
            case 7:
                IdentifyInfo leftResult = (IdentifyInfo)comparator_obj1;
                IdentifyInfo rightResult = (IdentifyInfo)comparator_obj2;
                int resultMode = ResultActivity.mode;
                // Higher score first. Equal scores return 0.
                if (leftResult.getScore() > rightResult.getScore()) {
                    comparator_d1 = -1;
                } else if (leftResult.getScore() < rightResult.getScore()) {
                    return 1;
                }
                return comparator_d1;
            case 8:
                File firstFile = (File)comparator_obj1;
                File secondFile = (File)comparator_obj2;
                if (firstFile.lastModified() > secondFile.lastModified()) {
                    comparator_d1 = -1;
                } else if (firstFile.lastModified() < secondFile.lastModified()) {
                    return 1;
                }
                return comparator_d1;
            case 9:
                File leftCollected = (File)comparator_obj1;
                File rightCollected = (File)comparator_obj2;
                if (leftCollected.lastModified() >
                        rightCollected.lastModified()) {
                    comparator_d1 = -1;
                } else if (leftCollected.lastModified() < rightCollected.lastModified()) {
                    return 1;
                }
                return comparator_d1;
            case 10:
                Double leftValue = (Double)comparator_obj1;
                Double rightValue = (Double)comparator_obj2;
                // Natural ascending order. Double.compareTo puts NaN after every number and -0.0
                // before 0.0, and a null element throws.
                comparator_d1 = leftValue.compareTo(rightValue);
                return comparator_d1;
            case 11:
                File leftEntry = (File)comparator_obj1;
                File rightEntry = (File)comparator_obj2;

                return Long.compare(rightEntry.lastModified(), leftEntry.lastModified());
        }
        return comparator_d1;
    }
}
