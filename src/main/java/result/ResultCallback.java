/*
 * Binder interface with one call that delivers a result code and a Bundle, which may be null.
 * ResultReceiverStub implements it.
 */
package result;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
