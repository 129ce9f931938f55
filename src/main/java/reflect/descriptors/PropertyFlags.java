/*
 * Declaration contract reporting whether a property is const or lateinit.
 */
package reflect.descriptors;

public interface PropertyFlags extends Declaration
{
  boolean isConst();

  boolean isLateinit();
}
