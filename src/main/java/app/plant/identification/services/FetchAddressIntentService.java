/*
 * Background IntentService that turns a Location into readable address text and reports back
 * through the ResultReceiver passed in the intent. onHandleIntent runs on the worker thread and
 * reads the receiver, then the location. It asks the platform Geocoder for at most one address and
 * sends either code 0 with the joined address lines or code 1 with an error text. Both results use
 * the same RESULT_DATA_KEY extra.
 */
package app.plant.identification.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    public ResultReceiver resultReceiver;

     public FetchAddressIntentService() {
        super("FetchAddress");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String errorMessage = "";
        resultReceiver = intent.getParcelableExtra("app.plant.identification.RECEIVER");
        // Without a receiver no result can be delivered, so the request is dropped silently.
        if (resultReceiver == null) {
             return;
        }

         Location location = intent.getParcelableExtra("app.plant.identification.LOCATION_DATA_EXTRA");
        if (location == null) {
            errorMessage = "No location data provided";
             Bundle bundle = new Bundle();
            bundle.putString("app.plant.identification.RESULT_DATA_KEY", errorMessage);
            resultReceiver.send(1, bundle);
            return;
        }
         Geocoder geocoder = new Geocoder(this, Locale.getDefault());

         List<Address> addresses = null;

         try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException ioException) {
             errorMessage = "Service not available";
         } catch (IllegalArgumentException illegalArgumentException) {
             errorMessage = "Invalid lat long used";
        }
         // After an exception, addresses is still null and errorMessage is already set. Only an
         // empty result with no exception gets the generic text.
         if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "No address found";
             }
             Bundle bundle = new Bundle();
            bundle.putString("app.plant.identification.RESULT_DATA_KEY", errorMessage);
            resultReceiver.send(1, bundle);
         } else {
             Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();
             // getMaxAddressLineIndex is inclusive, hence the <=. It returns -1 when there are no
             // lines, which leaves the list empty and sends an empty string with code 0.
             for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            String result = TextUtils.join(System.getProperty("line.separator"), addressFragments);
             Bundle bundleResult = new Bundle();
            bundleResult.putString("app.plant.identification.RESULT_DATA_KEY", result);
             resultReceiver.send(0, bundleResult);
        }
     }

}
