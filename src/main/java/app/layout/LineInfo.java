/*
 * Plain mutable holder of per-line layout metrics, with public fields and no behaviour.
 */
package app.layout;

public final class LineInfo {
    public int[] widths;
    public int width;
    public int height;
    public int ascent;
    public int descent;
    public int leading;
    public int baseline;
    public int margin;
    public boolean bold;
    public boolean italic;
    public int padding;
}
