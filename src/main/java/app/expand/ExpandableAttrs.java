package app.expand;

/**
 * Abstract, so it only serves as a holder for the constant array.
 */
public abstract class ExpandableAttrs {

    // Styleable attribute ids read by the expandable layout.
    public static final int[] ATTRS = {16842948, 2130903499, 2130903500, 2130903501};
}
