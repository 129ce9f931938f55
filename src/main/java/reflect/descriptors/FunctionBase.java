/*
 * Memberless subtype of FunctionDescriptor, parent of the extension and receiver descriptors.
 */
package reflect.descriptors;

public interface FunctionBase extends FunctionDescriptor
{

}
