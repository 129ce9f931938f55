/*
 * Marker type with no methods, stored by PermissionRequester as its pending listener.
 */
package helper;

public interface PermissionResultListener {
}
