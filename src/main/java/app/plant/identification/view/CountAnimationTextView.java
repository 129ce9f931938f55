package app.plant.identification.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * A TextView that shows a count while it animates (app.ui.AnimationUpdateListener mode 0 writes
 * each animated value, through the formatter when one is set, followed by "%").
 */
public class CountAnimationTextView extends AppCompatTextView {
    public DecimalFormat formatter;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DecimalFormat getFormatter(CountAnimationTextView view) {
        return view.formatter;
    }
}
