/*
 * Receiver-free delegated property that also exposes a PropertySetterDescriptor as its setter.
 */
package reflect.descriptors;

public interface PropertyDescriptor extends LocalDelegatedProperty, PropertyFlags
{

  PropertySetterDescriptor getSetter();
}
