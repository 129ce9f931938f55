package app.plant.identification.entity

import androidx.annotation.Keep

/**
 * Abstract rather than sealed, so the Java results app.result.DiagnosisSuccess and
 * DiagnosisFailure can extend it.
 */
@Keep
abstract class DiagnosisResult {
    object Loading : DiagnosisResult()

    object LoadNative : DiagnosisResult()

    data class Success(val report: PlantDiagnosisReport, val code: Int) : DiagnosisResult()

    data class Error(val message: String) : DiagnosisResult()

}
