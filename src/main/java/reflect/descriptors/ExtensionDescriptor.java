/*
 * Combines FunctionBase with AccessorOwner, declaring no members of its own.
 */
package reflect.descriptors;

import accessor.AccessorOwner;

public interface ExtensionDescriptor extends FunctionBase, AccessorOwner
{

}
