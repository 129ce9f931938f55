/*
 * Keeps the attributes of one element in a growable array, where each accepted attribute has this
 * element as parent and no two share a name and namespace URI. Adds, inserts and sets all run the
 * existing-parent, duplicate and Oooo000_2 checks, and every add, set, remove and clear updates
 * the affected parent links. The size field, not the array length, marks the live slots.
 * Structural changes bump the inherited modCount, which static accessors expose to the package's
 * iterator for fail-fast checks; in-place replacement leaves it alone. Bulk operations roll back
 * on any throwable, so a failed call leaves contents, parents and modCount as they were.
 */
package org.jdom2;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.RandomAccess;

import util.ArrayUtils;

public final class AttributeList extends AbstractList implements RandomAccess
{
  /**
   * Comparator that sort uses when the caller passes null.
   */
  public static final com.google.android.gms.analytics.OooO0O0_2 OooO0oo_2 = new com.google.android.gms.analytics.OooO0O0_2(9);
  /**
   * Number of live attributes; get, search, iteration and sort only read slots below this count.
   */
  public int OooO0o;
  /**
   * Backing array, null until the first add asks for capacity, and set back to null by OooO0oO
   * before refilling.
   */
  public Attribute[] OooO0o0;
  /**
   * Owning element, set as parent of every attribute this list accepts and cleared from every
   * attribute it drops.
   */
  public final Element OooO0oO;

  public AttributeList(Element parent)
  {
    this.OooO0oO = parent;
  }

  /**
   * These four accessors all return the protected modCount, which other classes of this package
   * cannot read because AbstractList lives in another package; the iterator uses them to snapshot
   * and compare it.
   */
  public static int OooO00o(AttributeList alist)
  {
    return alist.modCount;
  }

  public static int OooO0O0(AttributeList alist)
  {
    return alist.modCount;
  }

  public static int OooO0OO(AttributeList alist)
  {
    return alist.modCount;
  }

  public static int OooO0Oo(AttributeList alist)
  {
    return alist.modCount;
  }

  @Override
  public final Attribute get(int index)
  {
    // The bound is the live count, not the array length, so spare capacity slots are never
    // returned.
    if (index >= 0 && index < this.OooO0o)
    {
      return this.OooO0o0[index];
    }
    else
    {
      StringBuilder message = new StringBuilder();
      message.append("Index: ");
      message.append(index);
      message.append(" Size: ");
      message.append(this.OooO0o);
      throw new IndexOutOfBoundsException(message.toString());
    }
  }

  /**
   * Adds an attribute, or swaps it in place for the one with the same name and namespace URI;
   * add(Object) takes this path.
   */
  public final void OooO0o(Attribute attribute)
  {
    if (attribute.getParent() != null)
    {
      StringBuilder message = new StringBuilder();
      message.append("The attribute already has an existing parent \"");
      message.append(attribute.getParent().getQualifiedName());
      message.append("\"");
      throw new IllegalAddException(message.toString());
    }
    else
    {
      // A non-null result from Oooo000_2.OooO0Oo rejects the attribute and is handed to the
      // exception; set passes its index here instead of -1.
      if (Oooo000_2.OooO0Oo(attribute, this.OooO0oO, -1) != null)
      {
        throw new IllegalAddException(this.OooO0oO, attribute, Oooo000_2.OooO0Oo(attribute, this.OooO0oO, -1));
      }

      int pos = this.OooOO0(attribute.getName(), attribute.getNamespace());
      // A negative position means no clash, so the attribute is appended after making room for one
      // more slot.
      if (pos < 0)
      {
        attribute.setParent(this.OooO0oO);
        this.OooO0oo(this.OooO0o + 1);
        this.OooO0o0[this.OooO0o++] = attribute;
        ++this.modCount;
      }
      else
      {
        // Replacement detaches the old attribute and keeps size and modCount unchanged, so running
        // iterators do not fail.
        this.OooO0o0[pos].setParent((Element) null);
        this.OooO0o0[pos] = attribute;
        attribute.setParent(this.OooO0oO);
      }

    }
  }

  /**
   * Inserts at index, which may equal the size to append; unlike OooO0o, a same-named attribute is
   * rejected rather than replaced.
   */
  public final void OooO0o0(int index, Attribute attribute)
  {
    if (index >= 0 && index <= this.OooO0o)
    {
      if (attribute.getParent() != null)
      {
        StringBuilder message = new StringBuilder();
        message.append("The attribute already has an existing parent \"");
        message.append(attribute.getParent().getQualifiedName());
        message.append("\"");
        throw new IllegalAddException(message.toString());
      }
      else if (this.OooOO0(attribute.getName(), attribute.getNamespace()) >= 0)
      {
        throw new IllegalAddException("Cannot add duplicate attribute");
      }
      else
      {
        String candidate = Oooo000_2.OooO0Oo(attribute, this.OooO0oO, -1);
        if (candidate != null)
        {
          throw new IllegalAddException(this.OooO0oO, attribute, candidate);
        }

        // Capacity must be grown before the shift. Example: size 3, index 1 copies 2 elements from
        // slots 1 and 2 into 2 and 3, then writes slot 1.
        attribute.setParent(this.OooO0oO);
        this.OooO0oo(this.OooO0o + 1);
        int len1;
        if (index == this.OooO0o)
        {
          len1 = this.OooO0o++;
          this.OooO0o0[len1] = attribute;
        }
        else
        {
          len1 = this.OooO0o - index;
          System.arraycopy(this.OooO0o0, index, this.OooO0o0, index + 1, len1);
          this.OooO0o0[index] = attribute;
          ++this.OooO0o;
        }

        ++this.modCount;
      }
    }
    else
    {
      StringBuilder message = new StringBuilder();
      message.append("Index: ");
      message.append(index);
      message.append(" Size: ");
      message.append(this.OooO0o);
      throw new IndexOutOfBoundsException(message.toString());
    }
  }

  /**
   * Replaces the whole content with the collection, or just clears the list when the collection is
   * null or empty.
   */
  public final void OooO0oO(Collection attributes)
  {
    if (attributes != null && !attributes.isEmpty())
    {
      Attribute[] olddata = this.OooO0o0;
      int oldsize = this.OooO0o;
      int oldmods = this.modCount;
      int count;
      // Detaching from the last down lets old attributes appear in the new collection without
      // failing the existing-parent check.
      while ((count = this.OooO0o) > 0)
      {
        this.OooO0o = --count;
        olddata[count].setParent((Element) null);
      }

      this.OooO0o = 0;
      // Dropping the array makes addAll allocate a fresh one, leaving olddata untouched for the
      // rollback.
      this.OooO0o0 = null;

      try
      {
        this.addAll(0, attributes);
      }
      catch (Throwable e)
      {
        // Restore the previous attributes and their parent.
        this.OooO0o0 = olddata;
        // The rollback in addAll has already brought the size back to zero, so this re-attaches
        // slots 0 to oldsize minus one and restores the count.
        while (this.OooO0o < oldsize)
        {
          this.OooO0o0[this.OooO0o++].setParent(this.OooO0oO);
        }

        // Restoring modCount keeps iterators made before the failed call usable.
        this.modCount = oldmods;
        throw e;
      }

    }
    else
    {
      this.clear();
    }
  }

  /**
   * Guarantees room for at least minCapacity slots; a first allocation takes at least 4.
   */
  public final void OooO0oo(int minCapacity)
  {
    if (this.OooO0o0 == null)
    {
      this.OooO0o0 = new Attribute[Math.max(minCapacity, 4)];
    }
    else if (minCapacity >= this.OooO0o0.length)
    {
      // Growth starts once minCapacity reaches the length and asks for minCapacity plus 4 rounded
      // down to even: length 4 with minCapacity 5 gives (9 >>> 1) << 1 = 8, and minCapacity 4 also
      // gives 8.
      int newcap = 4;
      newcap += minCapacity;
      newcap >>>= 1;
      newcap <<= 1;
      this.OooO0o0 = (Attribute[]) ArrayUtils.resize(this.OooO0o0, newcap);
    }

  }

  /**
   * Returns the index of the live attribute whose namespace URI and name both match, or -1 when
   * none matches or no array exists yet.
   */
  public final int OooOO0(String name, Namespace namespace)
  {
    if (this.OooO0o0 == null)
    {
      return -1;
    }
    else if (namespace == null)
    {
      // Null is looked up as NO_NAMESPACE, so both match the same attributes.
      return this.OooOO0(name, Namespace.NO_NAMESPACE);
    }
    else
    {
      String nsuri = namespace.getURI();
      for (int i = 0; i < this.OooO0o; ++i)
      {
        Attribute att = this.OooO0o0[i];
        if (nsuri.equals(att.getNamespaceURI()) && name.equals(att.getName()))
        {
          return i;
        }
      }

      return -1;
    }
  }

  @Override
  public final Attribute remove(int index)
  {
    if (index >= 0 && index < this.OooO0o)
    {
      // The removed attribute is detached and returned; the tail shifts left by one and the freed
      // last slot is nulled so no stale reference stays. Example: size 3, index 0 moves 2
      // elements.
      Attribute old = this.OooO0o0[index];
      old.setParent((Element) null);
      System.arraycopy(this.OooO0o0, index + 1, this.OooO0o0, index, this.OooO0o - index - 1);
      this.OooO0o0[--this.OooO0o] = null;
      ++this.modCount;
      return old;
    }
    else
    {
      StringBuilder message = new StringBuilder();
      message.append("Index: ");
      message.append(index);
      message.append(" Size: ");
      message.append(this.OooO0o);
      throw new IndexOutOfBoundsException(message.toString());
    }
  }

  /**
   * A non-Attribute element fails the cast with ClassCastException before any check runs.
   */
  @Override
  public final void add(int index, Object element)
  {
    this.OooO0o0(index, (Attribute) element);
  }

  /**
   * Uses the replacing add, so a same-named attribute is swapped in place; the result is true
   * whenever nothing is thrown.
   */
  @Override
  public final boolean add(Object o)
  {
    this.OooO0o((Attribute) o);
    return true;
  }

  /**
   * Inserts the collection's attributes at index in iteration order, returning false only for an
   * empty collection.
   */
  @Override
  public final boolean addAll(int index, Collection collection)
  {
    if (index < 0 || index > this.OooO0o)
    {
      StringBuilder message = new StringBuilder();
      message.append("Index: ");
      message.append(index);
      message.append(" Size: ");
      message.append(this.OooO0o);
      throw new IndexOutOfBoundsException(message.toString());
    }
    else if (collection == null)
    {
      throw new NullPointerException("Can not add a null Collection to AttributeList");
    }
    else
    {
      int len = collection.size();
      if (len == 0)
      {
        return false;
      }
      else if (len == 1)
      {
        // A single element skips the reservation and rollback setup.
        this.OooO0o0(index, (Attribute) collection.iterator().next());
        return true;
      }
      else
      {
        // Reserves room for all len elements before inserting them one by one.
        this.OooO0oo(this.OooO0o + len);
        int oldmodc = this.modCount;
        int pos = 0;

        try
        {
          for (Iterator i = collection.iterator(); i.hasNext(); ++pos)
          {
            this.OooO0o0(index + pos, (Attribute) i.next());
          }
        }
        catch (Throwable e)
        {
          // pos counts the successful inserts, so removing from the highest down undoes exactly
          // those and detaches them before modCount is restored and the original throwable
          // rethrown.
          while (--pos >= 0)
          {
            this.remove(index + pos);
          }

          this.modCount = oldmodc;
          throw e;
        }

        return true;
      }
    }
  }

  @Override
  public final boolean addAll(Collection collection)
  {
    // Appends at the current end.
    return this.addAll(this.OooO0o, collection);
  }

  @Override
  public final void clear()
  {
    // Detaches and nulls each live slot from the end but keeps the array allocated; modCount rises
    // even on an empty list.
    if (this.OooO0o0 != null)
    {
      while (this.OooO0o > 0)
      {
        this.OooO0o = --this.OooO0o;
        this.OooO0o0[this.OooO0o].setParent((Element) null);
        this.OooO0o0[this.OooO0o] = null;
      }
    }

    ++this.modCount;
  }

  @Override
  public final boolean isEmpty()
  {
    return this.OooO0o == 0;
  }

  @Override
  public final Iterator iterator()
  {
    // The iterator's constructor ignores the second argument and snapshots modCount at creation.
    return new OooO00o(this, 0);
  }

  /**
   * Replaces the attribute at index; a same-named attribute is allowed only when it sits at that
   * index.
   */
  @Override
  public final Object set(int index, Object element)
  {
    Attribute att = (Attribute) element;
    if (index >= 0 && index < this.OooO0o)
    {
      if (att.getParent() != null)
      {
        StringBuilder message = new StringBuilder();
        message.append("The attribute already has an existing parent \"");
        message.append(att.getParent().getQualifiedName());
        message.append("\"");
        throw new IllegalAddException(message.toString());
      }
      else
      {
        int pos = this.OooOO0(att.getName(), att.getNamespace());
        if (pos >= 0 && pos != index)
        {
          throw new IllegalAddException("Cannot set duplicate attribute");
        }
        else
        {
          String candidate = Oooo000_2.OooO0Oo(att, this.OooO0oO, index);
          if (candidate != null)
          {
            throw new IllegalAddException(this.OooO0oO, att, candidate);
          }
          else
          {
            // Size and modCount stay unchanged, as in OooO0o's replacement path.
            Attribute old = this.OooO0o0[index];
            old.setParent((Element) null);
            this.OooO0o0[index] = att;
            att.setParent(this.OooO0oO);
            return old;
          }
        }
      }
    }
    else
    {
      StringBuilder message = new StringBuilder();
      message.append("Index: ");
      message.append(index);
      message.append(" Size: ");
      message.append(this.OooO0o);
      throw new IndexOutOfBoundsException(message.toString());
    }
  }

  @Override
  public final int size()
  {
    return this.OooO0o;
  }

  /**
   * Reorders the live slots only; modCount and parent links are left unchanged.
   */
  @Override
  public final void sort(Comparator comparator)
  {
    Comparator sorter = comparator != null ? comparator : OooO0oo_2;
    int len = this.OooO0o;
    // The first i entries of index hold the positions of the first i attributes in sorted order;
    // each new position is binary-inserted among them.
    int[] index = new int[len];
    // Stable binary insertion sort of the positions.
    for (int i = 0; i < len; ++i)
    {
      int high = i - 1;
      Attribute atti = this.OooO0o0[i];
      int low = 0;

      while (low <= high)
      {
        // Addition binds before >>>, so this is (low + high) >>> 1, which stays correct even if
        // the sum overflows int.
        int mid = low + high >>> 1;
        int val = sorter.compare(atti, this.OooO0o0[index[mid]]);
        if (val == 0)
        {
          // On a tie, walk forward over equal entries so the new attribute lands after all of
          // them, keeping equal attributes in original order.
          for (; val == 0 && mid < high && sorter.compare(atti, this.OooO0o0[index[mid + 1]]) == 0; ++mid)
          {
            ;
          }

          low = mid + 1;
          break;
        }

        if (val < 0)
        {
          high = mid - 1;
        }
        else
        {
          low = mid + 1;
        }
      }

      // Example with keys b, a, b2 where b equals b2: after i=1 index is [1, 0]; for i=2 the
      // search passes a, ties with b, low becomes 2, giving [1, 0, 2] and order a, b, b2.
      if (low < i)
      {
        System.arraycopy(index, low, index, low + 1, i - low);
      }

      index[low] = i;
    }

    int[] order = ArrayUtils.copyInts(index, len);
    Arrays.sort(order);
    // Attributes are gathered into reordered before any slot is written back, so no slot is
    // overwritten before it is read.
    Attribute[] reordered = new Attribute[order.length];
    for (int i = 0; i < reordered.length; ++i)
    {
      reordered[i] = this.OooO0o0[index[i]];
    }

    for (int i = 0; i < len; ++i)
    {
      this.OooO0o0[order[i]] = reordered[i];
    }

  }

  @Override
  public final String toString()
  {
    // Yields AbstractCollection's bracketed, comma-separated list of each attribute's toString.
    return super.toString();
  }

}
