/*
 * Carries one identification result in fields that Gson reads and writes under the JSON keys named
 * beside them. The same shape both parses stored or demo JSON and passes the result between
 * screens. Keys missing from the JSON leave fields at Java defaults: null for strings and lists, 0
 * for the numbers and false for disEnable. The accessors only read and assign, with no checks and
 * no copies.
 */
package app.plant.identification.activity.result.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One identification result as the screens show it (built by IdentifyConverter, or read from the boot demo data); Serializable, so it can travel in an Intent.
 */
public class IdentifyInfo implements Serializable {
    /**
     * score is a double and probability a separate String, and nothing here keeps the two in step,
     * so setting one leaves the other as it was.
     */
    @SerializedName("score")
    private double score;
    @SerializedName("probability")
    private String probability;
    @SerializedName("enName")
    private String enName;
    @SerializedName("localPath")
    private String localPath;
    @SerializedName("locationName")
    private String locationName;
    /**
     * lat and lon default to 0.0 when absent, so a result with no location reads the same as one
     * at latitude 0, longitude 0.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("note")
    private String note;
    /**
     * saveTime is a long, so its JSON value must be a whole number; absent, it stays 0.
     */
    @SerializedName("saveTime")
    private long saveTime;
    @SerializedName("name")
    private String name;
    /**
     * This field maps the key porder, not order as GooglePlantSnap does, so JSON shaped like a
     * plant record leaves it null.
     */
    @SerializedName("porder")
    private String porder;
    @SerializedName("family")
    private String family;
    @SerializedName("genus")
    private String genus;
    @SerializedName("species")
    private String species;
    /**
     * uuid is a long with default 0, so a result parsed without the key has uuid 0.
     */
    @SerializedName("uuid")
    private long uuid;
    /**
     * time is stored as plain text and is not parsed here.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("water")
    private String water;
    @SerializedName("soil")
    private String soil;
    @SerializedName("hardiness")
    private String hardiness;
    @SerializedName("fertilizer")
    private String fertilizer;
    @SerializedName("pruning")
    private String pruning;
    @SerializedName("propagation")
    private String propagation;
    @SerializedName("region")
    private String region;
    @SerializedName("description")
    private String description;
    /**
     * images is one list, where GooglePlantSnap keeps image1 to image3 as separate fields, so
     * moving data between the two means copying each value across.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("commonNames")
    private List<String> commonNames;
    /**
     * Serializing this object also serializes each UseFor in uses, so it fails unless those
     * elements are Serializable.
     */
    @SerializedName("uses")
    private List<UseFor> uses;
    /**
     * disEnable is false when the key is absent, and its getter follows the boolean bean form
     * isDisEnable.
     */
    @SerializedName("disEnable")
    private boolean disEnable;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPorder() {
        return porder;
    }

    public void setPorder(String porder) {
        this.porder = porder;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getSoil() {
        return soil;
    }

    public void setSoil(String soil) {
        this.soil = soil;
    }

    public String getHardiness() {
        return hardiness;
    }

    public void setHardiness(String hardiness) {
        this.hardiness = hardiness;
    }

    public String getFertilizer() {
        return fertilizer;
    }

    public void setFertilizer(String fertilizer) {
        this.fertilizer = fertilizer;
    }

    public String getPruning() {
        return pruning;
    }

    public void setPruning(String pruning) {
        this.pruning = pruning;
    }

    public String getPropagation() {
        return propagation;
    }

    public void setPropagation(String propagation) {
        this.propagation = propagation;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * getImages, getCommonNames and getUses return the stored lists, not copies, so edits made
     * through them change this result.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getCommonNames() {
        return commonNames;
    }

    public void setCommonNames(List<String> commonNames) {
        this.commonNames = commonNames;
    }

    public List<UseFor> getUses() {
        return uses;
    }

    public void setUses(List<UseFor> uses) {
        this.uses = uses;
    }

    public boolean isDisEnable() {
        return disEnable;
    }

    public void setDisEnable(boolean disEnable) {
        this.disEnable = disEnable;
    }
}
