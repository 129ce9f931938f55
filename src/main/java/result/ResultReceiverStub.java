/*
 * Receives results over Binder. onTransact checks the interface token, reads a result code and a
 * Bundle or null from transaction 1, and passes them through onResult to the wrapped
 * ResultReceiver. attachInterface in the constructor registers this object under the descriptor,
 * so queryLocalInterface in the same process gets it back directly.
 */
package result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

/**
 * Binder stub that forwards incoming results to a {@link ResultReceiver}.
 */
public final class ResultReceiverStub extends Binder implements ResultCallback {
    public static final int DEFAULT_VALUE = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        super();
        this.receiver = receiver;
        this.attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public final void onResult(int resultCode, Bundle resultData) {
        ResultReceiver target = this.receiver;
        // getClass() throws NullPointerException if receiver is null, before OooO00o is reached.
        target.getClass();
        target.OooO00o(resultCode, resultData);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 are FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION. Their parcels
        // begin with the descriptor token, and enforceInterface throws SecurityException on a
        // mismatch. System codes, such as the interface query, skip this check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.v4.os.IResultReceiver");
        }

        switch(code) {
            case 1:
                int resultCode = data.readInt();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading int tells whether a Bundle follows. 0 means null; any other value
                // means the Bundle was written after it.
                this.onResult(resultCode, data.readInt() != 0 ? (Bundle)creator.createFromParcel(data) : null);
                return true;
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
