/*
 * A context entry that reports the key identifying it.
 */
package app.coroutine;

public interface Element2 extends CoroutineContext {
    Key getKey();
}
