/*
 * VideoView whose onMeasure takes the size from the measure specs and bypasses VideoView's own
 * measuring.
 */
package app.plant.identification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the current size only
        // for UNSPECIFIED; for example, EXACTLY 1080 wide gives 1080 whatever the video's aspect
        // ratio.
        int width = View.getDefaultSize(getWidth(), widthMeasureSpec);
        int height = View.getDefaultSize(getHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
