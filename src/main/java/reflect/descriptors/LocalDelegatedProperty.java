/*
 * Property whose delegate is read without a receiver, with an ExtensionDescriptor getter.
 */
package reflect.descriptors;

import accessor.AccessorOwner;

public interface LocalDelegatedProperty extends PropertyFlags, AccessorOwner
{
  Object getDelegate();

  ExtensionDescriptor getGetter();
}
