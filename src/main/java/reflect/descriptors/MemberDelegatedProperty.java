/*
 * Property contract whose delegate is read from one receiver, with a ReceiverFunctionDescriptor
 * getter.
 */
package reflect.descriptors;

import accessor.GetterDescriptor;

public interface MemberDelegatedProperty extends PropertyFlags, GetterDescriptor
{


  Object getDelegate(Object receiver);

  ReceiverFunctionDescriptor getGetter();
}
