/*
 * A context element that wraps a continuation and later releases the wrapped one.
 */
package app.coroutine;

public interface ContinuationInterceptor extends Element2 {
    public static final int DEFAULT_PRIORITY = 0;

    Continuation2 interceptContinuation(Continuation2 continuation);

    void releaseInterceptedContinuation(Continuation2 continuation);
}
