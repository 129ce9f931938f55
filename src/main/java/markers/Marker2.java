/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package markers;

public interface Marker2 {

}
