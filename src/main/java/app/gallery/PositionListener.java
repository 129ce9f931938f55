/*
 * A marker type with no methods; the horizontal position update casts it to a concrete listener.
 */
package app.gallery;

public interface PositionListener {
}
