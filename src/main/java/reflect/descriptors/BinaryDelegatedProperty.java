/*
 * Property contract whose delegate is read using two receiver objects, with an
 * ExtensionFunctionDescriptor getter.
 */
package reflect.descriptors;

import accessor.SetterDescriptorBase;

public interface BinaryDelegatedProperty extends PropertyFlags, SetterDescriptorBase
{
  Object getDelegate(Object firstReceiver, Object secondReceiver);

  ExtensionFunctionDescriptor getGetter();
}
