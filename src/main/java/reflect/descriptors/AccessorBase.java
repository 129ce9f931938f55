/*
 * Joins delegated-property and flag contracts and adds a SetterDescriptor getter.
 */
package reflect.descriptors;

public interface AccessorBase extends BinaryDelegatedProperty, PropertyFlags
{

  SetterDescriptor getSetter();
}
