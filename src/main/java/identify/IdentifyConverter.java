/*
 * Converts plant identification data between three forms: the parsed JSON response, the
 * IdentifyInfo objects the app works with, and the PlantFav records kept as favorites.
 * parseGoogleResults produces the list that toIdentifyInfos consumes, and toIdentifyInfos empties
 * that list when it is done. toPlantFav flattens an IdentifyInfo into a PlantFav by storing its
 * lists as JSON strings and its images in three separate fields, and toIdentifyInfo rebuilds an
 * IdentifyInfo from such a record. The score is a fraction in IdentifyInfo and a percent string in
 * PlantFav, so a round trip drops the fractional part of the percent.
 */
package identify;

import helper.InstallDayHelper;

import helper.AppConstants;

import android.location.Location;
import android.text.TextUtils;

import app.plant.identification.activity.result.bean.GoogleIdentifyInfo;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activity.result.bean.UseFor;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public abstract class IdentifyConverter {

    /**
     * The anonymous-style type token keeps the element type that erasure would otherwise lose. The
     * method returns the raw results field, and a null or empty response makes Gson return null,
     * so the field read throws.
     */
    public static List parseGoogleResults(String response) {
        ResponseArrayResult<GoogleIdentifyInfo> results = new Gson().fromJson(response, new GoogleIdentifyResponseTypeToken().getType());
        List<GoogleIdentifyInfo> infos = results.results;

        return infos;
    }

    /**
     * Builds one IdentifyInfo per entry, in input order.
     */
    public static ArrayList<IdentifyInfo> toIdentifyInfos(String photoPath, List<GoogleIdentifyInfo> googleResults) {
        ArrayList<IdentifyInfo> infos = new ArrayList<>();
        for (GoogleIdentifyInfo result : googleResults) {
            IdentifyInfo identifyInfo = new IdentifyInfo();
            GooglePlantSnap googlePlantSnap = result.getPlantSnap();
            identifyInfo.setScore(result.getScore());
            // The percent is truncated, not rounded: a score of 0.876 gives 87.6, then (int) 87,
            // then "87%".
            String probabilily = (int) (identifyInfo.getScore() * 100) + "%";
            identifyInfo.setProbability(probabilily);
            identifyInfo.setEnName(result.getEname());
            identifyInfo.setLocalPath(photoPath);
            //初始化location信息等
            identifyInfo.setLocationName(null);
            // Location, note and save time are always reset here, whatever the input holds.
            identifyInfo.setLat(0.0);
            identifyInfo.setLon(0.0);
            identifyInfo.setNote(null);
            identifyInfo.setSaveTime(0L);

            // When the entry has no plant snap, only score, probability, English name and photo
            // path are set, and the images list is never assigned.
            if (googlePlantSnap != null) {
                identifyInfo.setFamily(googlePlantSnap.getFamily());
                // Images are added in the order image1, image2, image3, each resolved through
                // InstallDayHelper and skipped when null. With only image1 and image3 present, the
                // list is [resolved image1, resolved image3], so a list position need not match
                // its source slot.
                ArrayList<String> images = new ArrayList<>();
                if (googlePlantSnap.getImage1() != null) {
                    String image = InstallDayHelper.resolveImage(googlePlantSnap.getImage1());
                    images.add(image);
                }
                identifyInfo.setGenus(googlePlantSnap.getGenus());
                identifyInfo.setName(googlePlantSnap.getName());
                identifyInfo.setPorder(googlePlantSnap.getOrder());
                identifyInfo.setSpecies(googlePlantSnap.getSpecies());
                identifyInfo.setUuid(googlePlantSnap.getUuid());
                identifyInfo.setTime(googlePlantSnap.getTime());

                identifyInfo.setWater(googlePlantSnap.getWater());
                identifyInfo.setSoil(googlePlantSnap.getSoil());
                identifyInfo.setHardiness(googlePlantSnap.getHardiness());
                identifyInfo.setFertilizer(googlePlantSnap.getFertilizer());
                identifyInfo.setPruning(googlePlantSnap.getPruning());
                identifyInfo.setPropagation(googlePlantSnap.getPropagation());
                identifyInfo.setRegion(googlePlantSnap.getRegion());
                identifyInfo.setDescription(googlePlantSnap.getDescription());

                // commonNames and uses are copied only when they are non-null, so a null source
                // leaves whatever IdentifyInfo already holds.
                if (googlePlantSnap.getCommonNames() != null) {
                    identifyInfo.setCommonNames(googlePlantSnap.getCommonNames());
                }
                if (googlePlantSnap.getImage2() != null) {
                    String image = InstallDayHelper.resolveImage(googlePlantSnap.getImage2());
                    images.add(image);
                }
                if (googlePlantSnap.getImage3() != null) {
                    String image = InstallDayHelper.resolveImage(googlePlantSnap.getImage3());
                    images.add(image);
                }
                identifyInfo.setImages(images);
                if (googlePlantSnap.getUses() != null) {
                    identifyInfo.setUses(googlePlantSnap.getUses());
                }
            }

            infos.add(identifyInfo);
        }
        //清空集合
        googleResults.clear();
        // googleResults was cleared just above, so the caller's parsed list is empty once this
        // returns, and an unmodifiable list would make clear() throw
        // UnsupportedOperationException.
        return infos;
    }

    /**
     * Uses the same truncating percent as toIdentifyInfos: for example 0.5 becomes "50%". source
     * is passed straight to the PlantFav constructor.
     */
    public static PlantFav toPlantFav(String photoPath, IdentifyInfo identifyInfo, int source) {
        int score = (int) (identifyInfo.getScore() * 100);
        //处理commonNames
        Gson gson = new Gson();
        // A null list stays a null column rather than becoming the JSON text "null".
        String commonNames = null;
        if (identifyInfo.getCommonNames() != null) {
            commonNames = gson.toJson(identifyInfo.getCommonNames());
        }
        String uses = null;
        if (identifyInfo.getUses() != null) {
            uses = gson.toJson(identifyInfo.getUses());
        }
        String image1 = null;
        String image2 = null;
        String image3 = null;
        List<String> images = identifyInfo.getImages();
        // Only the first three images are kept, and in order. With two images, image3 stays null.
        // Entries after index 2 are dropped.
        for (int i = 0; i < images.size(); i++) {
            switch (i) {
                case 0:
                    image1 = images.get(i);
                    break;
                case 1:
                    image2 = images.get(i);
                    break;
                case 2:
                    image3 = images.get(i);
                    break;
            }
        }

        // The uuid is stored as text through String.valueOf, and the timestamp is the current
        // wall-clock time at conversion, not the photo's own time.
        PlantFav plantFav = new PlantFav(photoPath, identifyInfo.getEnName(),
                score + "%", image1, String.valueOf(identifyInfo.getUuid()), System.currentTimeMillis(),
                commonNames, image2, image3, uses,source);
        // Latitude, longitude and address come from MainActivity's static instance at call time,
        // not from the IdentifyInfo. If there is no instance, or its location or address is null,
        // those PlantFav fields are left unset.
        MainActivity mainActivityInstance = MainActivity.instance;
        if (mainActivityInstance != null) {
            Location location = mainActivityInstance.location;
            if (location != null) {
                plantFav.setLat(location.getLatitude());
                plantFav.setLon(MainActivity.instance.location.getLongitude());
            }
            String address = MainActivity.instance.address;
            if (address != null) {
                plantFav.setLocationName(address);
            }
        }

        // Taxonomy, note, plant time and care fields are copied one to one.
        plantFav.setFamily(identifyInfo.getFamily());
        plantFav.setGenus(identifyInfo.getGenus());
        plantFav.setName(identifyInfo.getName());
        plantFav.setPorder(identifyInfo.getPorder());
        plantFav.setSpecies(identifyInfo.getSpecies());
        plantFav.setNote(identifyInfo.getNote());
        plantFav.setPtime(identifyInfo.getTime());

        plantFav.setWater(identifyInfo.getWater());
        plantFav.setSoil(identifyInfo.getSoil());
        plantFav.setHardiness(identifyInfo.getHardiness());
        plantFav.setFertilizer(identifyInfo.getFertilizer());
        plantFav.setPruning(identifyInfo.getPruning());
        plantFav.setPropagation(identifyInfo.getPropagation());
        plantFav.setRegion(identifyInfo.getRegion());
        plantFav.setDescription(identifyInfo.getDescription());

        return plantFav;
    }

    /**
     * Reverses toPlantFav. The stored photo time becomes the save time, and the result name
     * becomes the English name.
     */
    public static IdentifyInfo toIdentifyInfo(PlantFav plantFav) {
        IdentifyInfo info = new IdentifyInfo();
        info.setName(plantFav.getName());
        info.setPorder(plantFav.getPorder());
        info.setFamily(plantFav.getFamily());
        info.setGenus(plantFav.getGenus());
        info.setSpecies(plantFav.getSpecies());
        info.setLocalPath(plantFav.getPhoto());
        info.setEnName(plantFav.getResultName());
        info.setLocationName(plantFav.getLocationName());
        info.setLat(plantFav.getLat());
        info.setLon(plantFav.getLon());
        info.setNote(plantFav.getNote());
        info.setSaveTime(plantFav.getPhototime());
        info.setProbability(plantFav.getProbability());
        // Parsing "87%" gives "87", then 87.0, then a score of 0.87. Score and uuid share one try
        // block. A null or non-numeric probability throws before the uuid line runs, so both keep
        // their IdentifyInfo defaults and the error is only printed.
        try {
            double score = Double.parseDouble(plantFav.getProbability().replaceAll("%", ""));
            info.setScore(score / 100);
            info.setUuid(Long.parseLong(plantFav.getResult_id()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.setTime(plantFav.getPtime());

        info.setWater(plantFav.getWater());
        info.setSoil(plantFav.getSoil());
        info.setHardiness(plantFav.getHardiness());
        info.setFertilizer(plantFav.getFertilizer());
        info.setPruning(plantFav.getPruning());
        info.setPropagation(plantFav.getPropagation());
        info.setRegion(plantFav.getRegion());
        info.setDescription(plantFav.getDescription());
        // Null or empty image fields are skipped, so the list holds 0 to 3 entries with no gaps.
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(plantFav.getImage1())) {
            images.add(plantFav.getImage1());
        }
        if (!TextUtils.isEmpty(plantFav.getImage2())) {
            images.add(plantFav.getImage2());
        }
        if (!TextUtils.isEmpty(plantFav.getImage3())) {
            images.add(plantFav.getImage3());
        }
        info.setImages(images);
        Gson gson = new Gson();
        // If either JSON column fails to parse, both commonNames and uses are reset to empty
        // lists, even when commonNames had already parsed. A null column makes Gson return null
        // and does not throw.
        try {
            List<String> commonNames = gson.fromJson(plantFav.getCommonNames(),
                    new StringListTypeToken().getType());
            info.setCommonNames(commonNames);
            List<UseFor> uses = gson.fromJson(plantFav.getUses(),
                    new UseForListTypeToken().getType());
            info.setUses(uses);
        } catch (Exception e) {
            int level = AppConstants.DEFAULT_VALUE;
            info.setCommonNames(new ArrayList<>());
            info.setUses(new ArrayList<>());
        }

        return info;
    }
}
