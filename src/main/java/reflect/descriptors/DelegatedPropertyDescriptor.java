/*
 * Member delegated property whose setter is exposed as a ValueSetterDescriptor.
 */
package reflect.descriptors;

public interface DelegatedPropertyDescriptor extends MemberDelegatedProperty, PropertyFlags
{

  ValueSetterDescriptor getSetter();
}
