/*
 * Click listener that ignores every click; onClick does not read the type.
 */
package app.plant.identification.activitys;

import android.view.View;

/**
 * 空操作点击监听器
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int type;

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // 点击不执行任何操作
    }
}
