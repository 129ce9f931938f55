/*
 * Mutable paragraph layout state with public fields; the constructor clears the break and span
 * counters, leaves breakPoints null and creates an empty list of lines.
 */
package app.layout;

import java.util.ArrayList;

public final class Paragraph {
    public int startOffset;
    public int endOffset;
    public int widthLimit;
    public int heightLimit;
    public LineInfo currentLine;
    public int[] breakPoints;
    public int breakCount;
    public int lineCount;
    /**
     * Final, so the list object itself is never replaced, only its contents.
     */
    public final ArrayList lines;
    public int spanCount;
    public boolean wrapped;

    public Paragraph() {
        breakPoints = null;
        breakCount = 0;
        spanCount = 0;
        lines = new ArrayList();
    }
}
