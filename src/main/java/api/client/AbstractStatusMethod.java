/*
 * Base for API calls whose result is a plain Status, so a failed call is reported by returning the
 * failing Status itself as the result.
 */
package api.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class AbstractStatusMethod extends CommonApiMethod {
    public AbstractStatusMethod(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
