/*
 * Declaration contract for functions, reporting external, infix, inline and operator flags and
 * redeclaring isSuspend.
 */
package reflect.descriptors;

import callable.DescriptorOwnerBase;

public interface FunctionDescriptor extends Declaration, DescriptorOwnerBase
{
  boolean isExternal();

  boolean isInfix();

  boolean isInline();

  boolean isOperator();

  @Override
  boolean isSuspend();
}
