/*
 * Combines FunctionBase and GetterDescriptor, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.GetterDescriptor;

public interface ReceiverFunctionDescriptor extends FunctionBase, GetterDescriptor
{

}
