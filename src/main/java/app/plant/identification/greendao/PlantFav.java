/*
 * Holds one plant record as plain fields: text such as name, family, genus and species, three
 * images, a result with photo, probability and phototime, a location with lat, lon and a note,
 * further text details, a description, plantId and an int plantStatus. Values come in through one
 * of two constructors or through the setters and go out through the getters. Nothing is checked or
 * converted, so nulls and any strings are stored as given. Each of the thirty fields has exactly
 * one getter and one setter.
 */
package app.plant.identification.greendao;

public class PlantFav {

    /**
     * Fields have package access, so code in this package can read and write them directly,
     * bypassing the setters.
     */
    String name;
    String porder;
    String family;
    String genus;
    String species;

    String image1;
    String image2;
    String image3;

    String commonNames;
    String uses;

    String resultName;
    /**
     * probability is kept as text and never parsed here, so any numeric handling is left to
     * callers.
     */
    String probability;
    String result_id;
    String photo;
    /**
     * phototime is a long while ptime below is a String; they are separate fields and nothing here
     * keeps them in step.
     */
    long phototime;


    String locationName;
    /**
     * lat and lon are primitives, so they read 0.0 until set rather than null.
     */
    double lat;
    double lon;
    String note;
    String ptime;


    String water;
    String soil;
    String hardiness;

    String fertilizer;
    String pruning;

    String propagation;
    String region;

    String description;
    String plantId;
    /**
     * plantStatus is an int and is 0 when no constructor or setter supplies it.
     */
    int plantStatus;


    /**
     * Leaves every String null, lat and lon at 0.0, and phototime and plantStatus at 0; the fields
     * are then filled through the setters.
     */
    public PlantFav() {
    }

    /**
     * Sets eleven fields, with photo taken first although it is declared later; name through
     * species, locationName through region, description and plantId stay null, and lat and lon
     * stay 0.0.
     */
    public PlantFav(String photo, String resultName, String probability, String image1, String result_id,
                    long phototime, String commonNames, String image2, String image3, String uses,
                    int plantStatus) {
this.resultName = resultName;
this.probability = probability;
this.result_id = result_id;
this.photo = photo;
this.phototime = phototime;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.commonNames = commonNames;
        this.uses = uses;
        this.plantStatus = plantStatus;
    }

    /**
     * Sets all thirty fields. Parameter order differs from declaration order, with photo before
     * resultName and phototime last, and most neighbours share a type, so a swapped pair such as
     * lat and lon still compiles; arguments must follow the names here.
     */
    public PlantFav(String name, String porder, String family, String genus, String species,
                    String image1, String image2, String image3, String commonNames, String uses,
                    String photo,
                    String resultName, String probability, String result_id, String locationName, double lat,
                    double lon, String note, String ptime, String water, String soil, String hardiness,
                    String fertilizer, String pruning, String propagation, String region, String description,
                    String plantId, int plantStatus, long phototime) {
        this.name = name;
        this.porder = porder;
        this.family = family;
        this.genus = genus;
        this.species = species;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.commonNames = commonNames;
        this.uses = uses;
        this.photo = photo;
        this.resultName = resultName;
        this.probability = probability;
        this.result_id = result_id;
        this.locationName = locationName;
        this.lat = lat;
        this.lon = lon;
        this.note = note;
        this.ptime = ptime;
        this.water = water;
        this.soil = soil;
        this.hardiness = hardiness;
        this.fertilizer = fertilizer;
        this.pruning = pruning;
        this.propagation = propagation;
        this.region = region;
        this.description = description;
        this.plantId = plantId;
        this.plantStatus = plantStatus;
        this.phototime = phototime;
    }

    public String getCommonNames() {
        return commonNames;
    }

    public String getDescription() {
        return description;
    }

    public String getFamily() {
        return family;
    }

    public String getFertilizer() {
        return fertilizer;
    }

    public String getGenus() {
        return genus;
    }

    public String getHardiness() {
        return hardiness;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    /**
     * Returns 0.0 for a record built by the shorter or empty constructor that was never given a
     * location.
     */
    public double getLat() {
        return lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPhototime() {
        return phototime;
    }

    public String getPlantId() {
        return plantId;
    }

    /**
     * Returns 0 unless a constructor or setPlantStatus supplied a value.
     */
    public int getPlantStatus() {
        return plantStatus;
    }

    public String getPorder() {
        return porder;
    }

    public String getProbability() {
        return probability;
    }

    public String getPropagation() {
        return propagation;
    }

    public String getPruning() {
        return pruning;
    }

    public String getPtime() {
        return ptime;
    }

    public String getRegion() {
        return region;
    }

    public String getResultName() {
        return resultName;
    }

    public String getResult_id() {
        return result_id;
    }

    public String getSoil() {
        return soil;
    }

    public String getSpecies() {
        return species;
    }

    public String getUses() {
        return uses;
    }

    public String getWater() {
        return water;
    }

    /**
     * Setters overwrite without checks; passing null clears a field.
     */
    public void setCommonNames(String commonNames) {
        this.commonNames = commonNames;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setFertilizer(String fertilizer) {
        this.fertilizer = fertilizer;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public void setHardiness(String hardiness) {
        this.hardiness = hardiness;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    /**
     * Accepts any double, including NaN; no range is checked.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhototime(long phototime) {
        this.phototime = phototime;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setPlantStatus(int plantStatus) {
        this.plantStatus = plantStatus;
    }

    public void setPorder(String porder) {
        this.porder = porder;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setPropagation(String propagation) {
        this.propagation = propagation;
    }

    public void setPruning(String pruning) {
        this.pruning = pruning;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }

    public void setSoil(String soil) {
        this.soil = soil;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

    /**
     * Like each setter here, changes only this field; no other field is derived from water, so
     * nothing else is updated.
     */
    public void setWater(String water) {
        this.water = water;
    }
}
