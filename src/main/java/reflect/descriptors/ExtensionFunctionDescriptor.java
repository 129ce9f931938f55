/*
 * Combines FunctionBase with SetterDescriptorBase, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.SetterDescriptorBase;

public interface ExtensionFunctionDescriptor extends FunctionBase, SetterDescriptorBase
{

}
