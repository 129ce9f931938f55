/*
 * Combines CallableDescriptor and PropertyAccessor, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.PropertyAccessor;

public interface SetterDescriptor extends CallableDescriptor, PropertyAccessor
{

}
