/*
 * Holds a public table of three integer resource ids in fixed order.
 */
package app.resources;

public abstract class ResourceIds
{
  public static final int[] ids =
  {
    0x7F030429,
    0x7F03042A,
    0x7F03042B
};

}
