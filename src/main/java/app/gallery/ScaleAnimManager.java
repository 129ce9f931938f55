/*
 * Scales the gallery items around a position by a scroll fraction, so items shrink or grow as the
 * gallery moves between positions. mode picks between two scaling patterns. scale sets how deep
 * the shrink goes: scaled items range between 1 - scale and 1.0 as the fraction runs from 0 to 1.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScaleAnimManager {
    /**
     * A value of 1 selects the pattern inside updateScale itself; any other value uses
     * applyDefaultScale.
     */
    public int mode;
    public float scale;

    /**
     * Only views the layout manager currently holds are changed. findViewByPosition returns null
     * for all others, including negative positions, and those views are skipped.
     */
    public final void updateScale(RecyclerView recyclerView, int position, float offset) {
        switch (mode) {
            case 1:
                View viewCenter = recyclerView.getLayoutManager().findViewByPosition(position);
                View viewNext = recyclerView.getLayoutManager().findViewByPosition(position + 1);
                View viewPrev = recyclerView.getLayoutManager().findViewByPosition(position - 1);
                View viewPrevPrev = recyclerView.getLayoutManager().findViewByPosition(position - 2);
                // In mode 1, the previous and next items shrink as the offset grows, while the
                // center and position - 2 items grow. With scale 0.2 and offset 0.25, the first
                // pair are 0.95 and the second pair 0.85.
                if (viewPrev != null) {
                    viewPrev.setScaleX(1.0f - (scale * offset));
                    viewPrev.setScaleY(1.0f - (offset * scale));
                }
                if (viewCenter != null) {
                    viewCenter.setScaleX(((1.0f - scale) + (scale * offset)));
                    viewCenter.setScaleY(((1.0f - scale) + (scale * offset)));
                }
                if (viewNext != null) {
                    viewNext.setScaleX(1.0f - (scale * offset));
                    viewNext.setScaleY(1.0f - (offset * scale));
                }
                if (viewPrevPrev != null) {
                    viewPrevPrev.setScaleX(((1.0f - scale) + (scale * offset)));
                    viewPrevPrev.setScaleY(((1.0f - scale) + (offset * scale)));
                    return;
                }
                return;
            default:
                applyDefaultScale(recyclerView, position, offset);
                return;
        }
    }

    /**
     * The center and position + 2 items shrink from 1.0 toward 1 - scale as the offset goes from 0
     * to 1, while the previous and next items grow from 1 - scale to 1.0. With scale 0.2 and
     * offset 0.25, the center is 0.95 and the neighbours are 0.85. At offset 1, the next item is
     * full size and the center has shrunk.
     */
    public final void applyDefaultScale(RecyclerView recyclerView, int position, float offset) {
        View centerView = recyclerView.getLayoutManager().findViewByPosition(position);
        View nextView = recyclerView.getLayoutManager().findViewByPosition(position + 1);
        View prevView = recyclerView.getLayoutManager().findViewByPosition(position - 1);
        View nextNextView = recyclerView.getLayoutManager().findViewByPosition(position + 2);
        if (prevView != null) {
            prevView.setScaleX(((1.0f - scale) + (scale * offset)));
            prevView.setScaleY(((1.0f - scale) + (scale * offset)));
        }
        if (centerView != null) {
            centerView.setScaleX(1.0f - (scale * offset));
            centerView.setScaleY(1.0f - (scale * offset));
        }
        if (nextView != null) {
            nextView.setScaleX(((1.0f - scale) + (scale * offset)));
            nextView.setScaleY(((1.0f - scale) + (scale * offset)));
        }
        if (nextNextView != null) {
            nextNextView.setScaleX(1.0f - (scale * offset));
            nextNextView.setScaleY(1.0f - (scale * offset));
        }
    }
}
