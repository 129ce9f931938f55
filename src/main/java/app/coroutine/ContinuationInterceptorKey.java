/*
 * A stateless key with a single shared instance, INSTANCE.
 */
package app.coroutine;

public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
