/*
 * A callback that exposes its context and takes a result to resume with.
 */
package app.coroutine;

public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
