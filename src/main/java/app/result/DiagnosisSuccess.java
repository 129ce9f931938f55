/*
 * Wraps one PlantDiagnosisReport as a successful diagnosis; equality and hashing delegate to the
 * report.
 */
package app.result;

import app.plant.identification.entity.DiagnosisResult;
import app.plant.identification.entity.PlantDiagnosisReport;

import java.util.Objects;

/**
 * Equality and toString depend only on report; the superclass holds no state.
 */
public final class DiagnosisSuccess extends DiagnosisResult {
    public final PlantDiagnosisReport report;

    public DiagnosisSuccess(PlantDiagnosisReport report) {
        super();
        this.report = report;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiagnosisSuccess)) {
            return false;
        }
        DiagnosisSuccess other = (DiagnosisSuccess) o;
        if (!Objects.equals(report, other.report)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // report.hashCode is called directly, so hashing a success built with a null report throws
        // NullPointerException, while equals accepts null through Objects.equals.
        return report.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(report=" + report + ")";
    }
}
