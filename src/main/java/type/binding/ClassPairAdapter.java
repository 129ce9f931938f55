/*
 * Holds two classes and a TypeDescriptor in final fields; the constructor stores its first class
 * in keyType and its second in valueType, so argument order decides which is which.
 */
package type.binding;

import codec.TypeDescriptor;

public final class ClassPairAdapter
{

  public final Class keyType;
  public final Class valueType;
  public final TypeDescriptor adapter;

  public ClassPairAdapter(Class containerType, Class typeDescriptor, TypeDescriptor serializer)
  {
    this.keyType = containerType;
    this.valueType = typeDescriptor;
    this.adapter = serializer;
  }
}
