/*
 * Holds one plant record as Gson fills it: each field takes the JSON value under the key of the
 * same name. Keys absent from the reply leave fields at their defaults, which is null for strings
 * and lists and 0 for uuid. Getters and setters only read and assign, with no checks or copies, so
 * the lists handed out are the record's own.
 */
package app.plant.identification.activity.result.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped plant record of an identify or search reply; Serializable, so it can travel in an Intent.
 */
public class GooglePlantSnap implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class's members; a serialized
     * copy made with a different field set fails to deserialize.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("image1")
    private String image1;
    @SerializedName("image2")
    private String image2;
    @SerializedName("image3")
    private String image3;
    @SerializedName("family")
    private String family;
    @SerializedName("genus")
    private String genus;
    @SerializedName("order")
    private String order;
    @SerializedName("species")
    private String species;
    /**
     * uuid is a long, so the JSON value must be a whole number that fits in 64 bits; an absent key
     * leaves it at 0.
     */
    @SerializedName("uuid")
    private long uuid;
    /**
     * time is kept as the raw JSON text, and nothing here parses or validates it.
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
     * commonNames and uses are null, not empty, when the reply lacks them, so callers must check
     * before iterating.
     */
    @SerializedName("commonNames")
    private List<String> commonNames;
    /**
     * Serializing this object also serializes each UseFor in uses, so it only succeeds if those
     * elements are Serializable too.
     */
    @SerializedName("uses")
    private List<UseFor> uses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
     * This returns the stored list itself, so adding to or removing from it changes this record.
     */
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
}
