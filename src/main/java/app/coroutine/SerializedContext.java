/*
 * A serializable holder for an array of context elements, whose readResolve returns the merged
 * context instead of the holder.
 */
package app.coroutine;

import java.io.Serializable;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0L;
    public final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    // Rebuilds the combined context from its elements on deserialization.
    private final Object readResolve() {
        CoroutineContext result = EmptyCoroutineContext.INSTANCE;
        // Elements are merged left to right, so [A, B] yields empty.plus(A).plus(B); an empty
        // array returns the empty context unchanged.
        for (CoroutineContext element : this.elements) {
            result = result.plus(element);
        }
        return result;
    }
}
