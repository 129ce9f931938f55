/*
 * Holds one plant diagnosis in the shape Gson reads, with SerializedName mapping snake_case JSON
 * keys onto these properties. hasTakenSaveAction has no annotation, so Gson uses its own name, and
 * it is a mutable flag defaulting to false.
 */
package app.plant.identification.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlantDiagnosisReport(
    @SerializedName("disease_name") val diseaseName: String,
    @SerializedName("description") val description: String,
    @SerializedName("possible_causes") val possibleCauses: List<String>,
    @SerializedName("treatment_suggestions") val treatmentSuggestions: TreatmentPlan,
    @SerializedName("expected_outcome") val expectedOutcome: String,
    @SerializedName("prevention") val prevention: String,
    var hasTakenSaveAction: Boolean = false,
)
