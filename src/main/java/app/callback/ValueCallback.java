/*
 * Declares one callback method that receives a single untyped Object value.
 */
package app.callback;

public interface ValueCallback {
    void onValue(Object value);
}
