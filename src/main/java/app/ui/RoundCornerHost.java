package app.ui;

import android.graphics.Canvas;

public interface RoundCornerHost {
    /**
     * Implemented by Views that use RoundCornerHelper, whose constructor rejects non-View hosts.
     */
    void superDraw(Canvas canvas);
}
