/*
 * Combines CallableDescriptor and GetterDescriptor, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.GetterDescriptor;

public interface PropertySetterDescriptor extends CallableDescriptor, GetterDescriptor
{

}
