/*
 * Receives the per-item scroll stride computed when a gallery item is laid out.
 */
package app.gallery;

public interface ItemSizeListener {
    void onItemSizeMeasured(int itemSize);
}
