/*
 * Combines CallableDescriptor and SetterDescriptorBase, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.SetterDescriptorBase;

public interface ValueSetterDescriptor extends CallableDescriptor, SetterDescriptorBase
{

}
