package model;

import items.Item;

/**
 * Holds one numeric code with its label and value, all fixed at construction.
 */
public final class AttributeValidator implements Item {
    public final int code;
    public final String label;
    public final String value;

    public AttributeValidator(int i, String str, String str2) {
        this.code = i;
        this.label = str;
        this.value = str2;
    }
}
