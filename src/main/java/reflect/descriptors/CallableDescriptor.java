/*
 * Adds no members; it only specializes FunctionDescriptor under another type.
 */
package reflect.descriptors;

public interface CallableDescriptor extends FunctionDescriptor
{

}
