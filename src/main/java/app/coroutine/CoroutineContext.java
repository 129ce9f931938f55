/*
 * A keyed set of elements that supports fold, lookup by key, key removal and merging.
 */
package app.coroutine;

import app.function.SetterDescriptorBase;

public interface CoroutineContext {
    Object fold(Object initial, SetterDescriptorBase operation);

    Element2 get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);
}
