/*
 * Base class whose clone_2 returns a shallow field copy via Object.clone, wrapping the checked
 * exception in IllegalStateException.
 */
package org.jdom2;

public abstract class OooO0OO_2 implements Cloneable
{

  public OooO0OO_2 clone_2()
  {
    try
    {
      return (OooO0OO_2) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException("Unable to clone class " + this.getClass().getName() + " which should always support it.", e);
    }
  }


}
