/*
 * Plain entity for one stored diagnosis, whose fields DiagnosisPlantInfoDao maps one to one onto
 * the DIAGNOSIS_PLANT_INFO columns. The two string lists and the TreatmentPlan are held as objects
 * here and turned into JSON text only by the DAO, so nothing in this class parses or validates
 * them. Getters and setters hand the same references in and out without copying.
 */
package app.plant.identification.greendao;

import app.plant.identification.entity.TreatmentPlan;

import java.io.Serializable;
import java.util.List;

public class DiagnosisPlantInfo implements Serializable {
    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Stays null until the DAO inserts the row and writes the generated row id back through setId.
     */
    private Long id;

    private String diseaseName;

    private String description;

    private List<String> possibleCauses;

    private TreatmentPlan treatmentSuggestions;

    private String expectedOutcome;

    private String prevention;

    /**
     * Stored as one JSON array string; a null list leaves the column NULL and reads back as null.
     */
    private List<String> localPath;

    private Long localTime;

    public DiagnosisPlantInfo() {
    }

    /**
     * Argument order follows the column order, which readEntity relies on when it builds an
     * instance straight from a cursor.
     */
    public DiagnosisPlantInfo(Long id, String diseaseName, String description, List<String> possibleCauses, TreatmentPlan treatmentSuggestions, String expectedOutcome, String prevention, List<String> localPath, Long localTime) {
        this.id = id;
        this.diseaseName = diseaseName;
        this.description = description;
        this.possibleCauses = possibleCauses;
        this.treatmentSuggestions = treatmentSuggestions;
        this.expectedOutcome = expectedOutcome;
        this.prevention = prevention;
        this.localPath = localPath;
        this.localTime = localTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getExpectedOutcome() {
        return expectedOutcome;
    }

    public Long getId() {
        return id;
    }

    public List<String> getLocalPath() {
        return localPath;
    }

    public Long getLocalTime() {
        return localTime;
    }

    public List<String> getPossibleCauses() {
        return possibleCauses;
    }

    public String getPrevention() {
        return prevention;
    }

    public TreatmentPlan getTreatmentSuggestions() {
        return treatmentSuggestions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setExpectedOutcome(String expectedOutcome) {
        this.expectedOutcome = expectedOutcome;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalPath(List<String> localPath) {
        this.localPath = localPath;
    }

    public void setLocalTime(Long localTime) {
        this.localTime = localTime;
    }

    public void setPossibleCauses(List<String> possibleCauses) {
        this.possibleCauses = possibleCauses;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public void setTreatmentSuggestions(TreatmentPlan treatmentSuggestions) {
        this.treatmentSuggestions = treatmentSuggestions;
    }
}
