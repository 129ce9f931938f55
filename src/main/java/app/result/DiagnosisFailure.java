/*
 * Marks a failed diagnosis that carries only an error message. Two failures are equal when their
 * messages are equal, which includes both being null.
 */
package app.result;

import app.plant.identification.entity.DiagnosisResult;

import java.util.Objects;

/**
 * Equality and toString depend only on errorMessage; the superclass holds no state.
 */
public final class DiagnosisFailure extends DiagnosisResult {
    public final String errorMessage;

    public DiagnosisFailure(String errorMessage) {
        super();
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null as well as other DiagnosisResult subtypes such as
        // DiagnosisSuccess.
        if (!(o instanceof DiagnosisFailure)) {
            return false;
        }
        DiagnosisFailure other = (DiagnosisFailure) o;
        if (!Objects.equals(errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null message to 0, consistent with equals.
        return Objects.hashCode(errorMessage);
    }

    @Override
    public final String toString() {
        return "Failure(errorMessage=" + errorMessage + ")";
    }
}
