/*
 * Holds two static arrays of attribute resource ids, one with a single id and one with six.
 */
package app.startup;

// Styleable attribute id arrays
public abstract class AttributeIds {
    public static final int[] primaryAttrs = {2130903627};
    public static final int[] secondaryAttrs = {2130903179, 2130903190, 2130903191, 2130903561, 2130904088, 2130904293};
}
