/*
 * Turns the result of a subscription query into one flag. The flag is true when any purchase in
 * the list has state 1, which the Play Billing library defines as PURCHASED. It is saved to
 * SubStateConfig and then passed to the callback, if there is one.
 */
package app.billing;

import app.callback.ValueCallback;

import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.utils.billing.listener.QuerySubFinishListener;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubQueryListener implements QuerySubFinishListener
{

    public final ValueCallback callback;

    public SubQueryListener(ValueCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onQueryFinish(List purchaseList, List skuIds)
    {
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        Intrinsics.checkNotNullParameter(skuIds, "skuIds");
        // An empty list or one holding only null or unpurchased entries leaves this false, and the
        // loop reads every entry without stopping early.
        boolean isSub = false;
        Iterator iterator = purchaseList.iterator();

        while (iterator.hasNext())
        {
            Purchase purchase = (Purchase) iterator.next();
            if (purchase != null && purchase.getPurchaseState() == 1)
            {
                isSub = true;
            }
        }

        // A false flag is saved as well, so a query with no active purchase still updates the
        // stored status.
        SubStateConfig.INSTANCE.saveSubStatus(isSub);
        if (callback != null)
        {
            callback.onValue(Boolean.valueOf(isSub));
        }

    }

}
