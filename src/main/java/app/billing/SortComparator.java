/*
 * Compares two objects in one of three ways chosen by mode, with data holding what that way needs.
 * Mode 0 orders ProductDetails by where their product ids appear in a List, and mode 1 orders
 * Thread objects by name with one held thread placed last. Any other mode orders Map.Entry objects
 * by key, using a Comparator held in data. Every branch casts without checking, so each mode must
 * be paired with matching elements and data.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator
{

    /**
     * Only 0 and 1 have their own branches; every other value uses the Map.Entry branch.
     */
    public final int mode;

    /**
     * Holds a List of product id strings for mode 0, a Thread for mode 1 and a Comparator for any
     * other mode.
     */
    public final Object data;


    public SortComparator(Object data, int mode)
    {
        this.mode = mode;
        this.data = data;
    }


    @Override
    public final int compare(Object first, Object second)
    {
        switch (mode)
        {
            case 0:
            {
                ProductDetails p1 = (ProductDetails) first;
                ProductDetails p2 = (ProductDetails) second;
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                String prodId1 = p1.getProductId();
                Intrinsics.checkNotNullExpressionValue(prodId1, "p1.productId");
                String prodId2 = p2.getProductId();
                Intrinsics.checkNotNullExpressionValue(prodId2, "p2.productId");
                List subscribedSkuIds = (List) data;
                // Products missing from the list sort last
                int position1 = subscribedSkuIds.indexOf(prodId1);
                // With the list [a, b], id a gives 0, b gives 1 and c gives MAX_VALUE, so the
                // order is a, b, c; two ids that are both missing compare equal.
                position1 = position1 == -1 ? Integer.MAX_VALUE : position1;
                int position2 = subscribedSkuIds.indexOf(prodId2);
                // Integer.compare is used because subtraction would overflow once MAX_VALUE is
                // involved.
                return Integer.compare(position1, position2 == -1 ? Integer.MAX_VALUE : position2);
            }
            case 1:
            {
                // The stored thread sorts last, the others by name in descending order
                if (first == second)
                {
                    return 0;
                } else if (first == data)
                {
                    return 1;
                } else if (second == data)
                {
                    return -1;
                } else
                {
                    // The arguments are swapped to reverse the order: comparing threads "A" and
                    // "B" returns "B".compareTo("A"), which is above zero, so "B" sorts first.
                    return (((Thread) second).getName()).compareTo(((Thread) first).getName());
                }
            }
            default:
            {
                Map.Entry e1 = (Map.Entry) first;
                Map.Entry e2 = (Map.Entry) second;
                Objects.requireNonNull(e1);
                Objects.requireNonNull(e2);
                // Only the keys are compared, so entries with equal keys tie whatever their
                // values.
                return ((Comparator) data).compare(e1.getKey(), e2.getKey());
            }
        }
    }

}
