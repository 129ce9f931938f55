package app.plant.identification.entity

import androidx.annotation.Keep

/**
 * Sealed, so a when over these states needs no else branch.
 */
@Keep
sealed class DiagnosisResult {
    object Loading : DiagnosisResult()

    object LoadNative : DiagnosisResult()

    data class Success(val report: PlantDiagnosisReport, val code: Int) : DiagnosisResult()

    data class Error(val message: String) : DiagnosisResult()

}
