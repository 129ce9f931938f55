/*
 * An immutable item holding an integer code, a label and a value; the code doubles as the
 * MultiItemEntity type that a multi-type adapter uses to pick the row layout.
 */
package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class LabeledValue implements MultiItemEntity {
    public final int code;
    public final String label;
    public final String value;

    public LabeledValue(int i, String str, String str2) {
        this.code = i;
        this.label = str;
        this.value = str2;
    }

    // The code is the chat row type.
    @Override
    public int getItemType() {
        return code;
    }
}
