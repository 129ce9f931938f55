/*
 * Listens for the completion of each call in a Batch and keeps the batch's shared state under the
 * lock returned by Batch.zab. Each completion may set a flag, then decrements the pending count.
 * Only the completion that brings the count to zero finishes the batch.
 */
package com.google.android.gms.common.api;

public final class OooO00o implements PendingResult.StatusListener {
    public final Batch OooO00o;

    public OooO00o(Batch batch) {
        this.OooO00o = batch;
    }

    @Override // com.google.android.gms.common.api.PendingResult.StatusListener
    public final void onComplete(Status status) {
        synchronized (Batch.zab(this.OooO00o)) {
            // Once the batch itself is canceled, later completions change nothing, including the
            // count.
            if (!this.OooO00o.isCanceled()) {
                if (status.isCanceled()) {
                    Batch.zad(this.OooO00o, true);
                } else if (!status.isSuccess()) {
                    Batch.zac(this.OooO00o, true);
                }
                // For example, with a count of 2 the first completion leaves 1 and returns, and
                // the second reaches 0 and finishes the batch.
                Batch.zae(this.OooO00o, Batch.zaa(this.OooO00o) - 1);
                if (Batch.zaa(this.OooO00o) == 0) {
                    // If zah is true, zaf is called and no BatchResult is set.
                    if (Batch.zah(this.OooO00o)) {
                        Batch.zaf(this.OooO00o);
                        return;
                    }
                    if (Batch.zag(this.OooO00o)) {
                        // Status code 13 is reported when zag is true; otherwise the batch reports
                        // success.
                        status = new Status(13);
                    } else {
                        status = Status.RESULT_SUCCESS;
                    }
                    Batch batch2 = this.OooO00o;
                    batch2.setResult(new BatchResult(status, Batch.zai(batch2)));
                }
            }
        }
    }
}
