/*
 * Walks an AttributeList or a ContentList by index, failing fast when the list's modification
 * count no longer matches the snapshot taken at creation or at the iterator's own last remove.
 * next returns the slot at the cursor and arms remove, which deletes that element, steps the
 * cursor back so nothing is skipped, and takes a fresh snapshot. hasNext only compares the cursor
 * with the live size and makes no modification check.
 */
package org.jdom2;

import java.util.AbstractList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator shared by AttributeList (kind 0) and ContentList (kind 1).
public final class OooO00o implements Iterator<Object>
{

  /**
   * Every switch sends any value other than 0 to the content branch.
   */
  public int OooO0o0 = 0;
  public final AbstractList<?> OooO;
  /**
   * Expected modification count; each constructor overwrites the -1 start.
   */
  public int OooO0o = -1;
  /**
   * Cursor: index of the next element to return.
   */
  public int OooO0oO = 0;
  /**
   * True only between a next and the following remove, so remove cannot run twice in a row.
   */
  public boolean OooO0oo = false;

  public OooO00o(AttributeList alist)
  {
    this.OooO = alist;
    this.OooO0o = AttributeList.OooO00o(alist);
  }

  /**
   * The int argument is ignored; both two-argument constructors just delegate.
   */
  public OooO00o(AttributeList alist, int ignored)
  {
    this(alist);
  }

  public OooO00o(ContentList clist)
  {
    this.OooO0o0 = 1;
    this.OooO = clist;
    // For content, the list's OooO0oO field is snapshotted and compared as the modification count,
    // and OooO0o serves as the size.
    this.OooO0o = clist.OooO0oO;
  }

  public OooO00o(ContentList clist, int ignored)
  {
    this(clist);
  }

  @Override
  public final boolean hasNext()
  {
    switch (this.OooO0o0)
    {
      case 0:
        return this.OooO0oO < ((AttributeList) this.OooO).OooO0o ? true : false;
      default:
        return this.OooO0oO < ((ContentList) this.OooO).OooO0o ? true : false;
    }
  }

  @Override
  public final Object next()
  {
    ContentList clist1;
    AttributeList alist1;
    switch (this.OooO0o0)
    {
      case 0:
        alist1 = (AttributeList) this.OooO;
        // The modification check comes before the bounds check, so a changed list reports
        // ConcurrentModificationException even at the end.
        if (AttributeList.OooO0O0(alist1) != this.OooO0o)
        {
          throw new ConcurrentModificationException("ContentList was modified outside of this Iterator");
        }
        else if (this.OooO0oO >= alist1.OooO0o)
        {
          throw new NoSuchElementException("Iterated beyond the end of the ContentList.");
        }
        else
        {
          this.OooO0oo = true;
          return alist1.OooO0o0[this.OooO0oO++];
        }
      default:
        clist1 = (ContentList) this.OooO;
        if (clist1.OooO0oO != this.OooO0o)
        {
          throw new ConcurrentModificationException("ContentList was modified outside of this Iterator");
        }
        else if (this.OooO0oO >= clist1.OooO0o)
        {
          throw new NoSuchElementException("Iterated beyond the end of the ContentList.");
        }
        else
        {
          this.OooO0oo = true;
          return clist1.OooO0o0[this.OooO0oO++];
        }
    }
  }

  @Override
  public final void remove()
  {
    ContentList clist1;
    AttributeList alist1;
    switch (this.OooO0o0)
    {
      case 0:
        alist1 = (AttributeList) this.OooO;
        if (AttributeList.OooO0OO(alist1) != this.OooO0o)
        {
          throw new ConcurrentModificationException("ContentList was modified outside of this Iterator");
        }
        else if (!this.OooO0oo)
        {
          throw new IllegalStateException("Can only remove() content after a call to next()");
        }
        else
        {
          // Pre-decrementing removes the element next just returned and leaves the cursor on the
          // one that slid into its slot; the fresh snapshot absorbs the list's own modCount bump.
          alist1.remove(--this.OooO0oO);
          this.OooO0o = AttributeList.OooO0Oo(alist1);
          this.OooO0oo = false;
          break;
        }
      default:
        clist1 = (ContentList) this.OooO;
        if (clist1.OooO0oO != this.OooO0o)
        {
          throw new ConcurrentModificationException("ContentList was modified outside of this Iterator");
        }
        else if (!this.OooO0oo)
        {
          throw new IllegalStateException("Can only remove() content after a call to next()");
        }
        else
        {
          this.OooO0oo = false;
          clist1.remove(--this.OooO0oO);
          this.OooO0o = clist1.OooO0oO;
        }
    }
  }
}
