/*
 * Posts a JSON body to a URL on a background thread and hands a result string to a Handler.
 * doInBackground sends the request and reduces every outcome to one string: the trimmed response
 * text, or one of the markers "test", "error", "no network" or "tokenTimeOut". onPostExecute wraps
 * that string in a Message tagged with the constructor's messageWhat. When a caller sets the
 * tokenTimeOutNotified array, both steps share it: once its first slot is true, a 403 no longer
 * calls App.instance.startWithCallbacks and no Message is sent.
 */
package helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import androidx.privacysandbox.ads.adservices.java.internal.ArgumentCallback;

import app.plant.identification.App;
import app.plant.identification.repository.bean.BaseResponseResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import org.json.JSONObject;

public final class JsonPostTask extends AsyncTask {

    public final JSONObject body;
    public final int messageWhat;

    public final Context context;

    public final Handler handler;

    /**
     * Only element 0 is read, and a null array counts as false in both checks, so one array can be
     * shared by several tasks.
     */
    public boolean[] tokenTimeOutNotified;

    public JsonPostTask(Context context, Handler handler, JSONObject body, int messageWhat) {
        this.context = context;
        this.handler = handler;
        this.body = body;
        this.messageWhat = messageWhat;

    }

    /**
     * Joins the stream line by line with a newline after each line, so a body "a" yields "a\n",
     * which doInBackground trims. An IOException partway through is printed and the text read so
     * far is returned; the stream is closed in either case.
     */
    public static String readStream(BufferedInputStream bufferedInputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bufferedInputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public final Object doInBackground(Object[] strArr) {
        String[] strArr2 = java.util.Arrays.copyOf(strArr, strArr.length, String[].class);
        // The first argument is the URL, and the literal "test" returns "test" without any network
        // call.
        String str = "test";
        String str2 = strArr2[0];

        try {
            if (str2.equals(str)) {
                return str;
            }
            URL url = new URL(strArr2[0]);

            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("User-Agent", "android-hub-" + 140);
            httpURLConnection.setReadTimeout(60000);
            httpURLConnection.setConnectTimeout(60000);
            try {
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(this.body.toString().getBytes("UTF-8"));
                dataOutputStream.flush();
                dataOutputStream.close();
                // getResponseCode sends the request; for statuses of 400 and above getInputStream
                // throws an IOException, which the outer catch turns into "error".
                httpURLConnection.getResponseCode();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                str = readStream(bufferedInputStream).trim();
                bufferedInputStream.close();
            } finally {
                // Runs even when writing or reading fails, so the connection is always released.
                httpURLConnection.disconnect();
            }
            try {
                // A response fails only when neither statusCode nor status is 200, so statusCode 0
                // with status 200 still returns the raw text. A statusCode of 403 yields
                // "tokenTimeOut" and any other failing code yields "error".
                BaseResponseResult baseResponseResult = (BaseResponseResult) new Gson().fromJson(str, BaseResponseResult.class);
                int i = baseResponseResult.statusCode;
                if (i != 200 && baseResponseResult.status != 200) {
                    if (i == 403) {
                        if (this.tokenTimeOutNotified == null || !this.tokenTimeOutNotified[0]) {
                            App.instance.startWithCallbacks(new ArgumentCallback(7, this, strArr2), new androidx.constraintlayout.core.state.OwnerCallback(this, 8));
                        }
                        return "tokenTimeOut";
                    }
                    return "error";

                }
            } catch (JsonSyntaxException e) {
                // Text that is not JSON falls through, and the raw trimmed response is returned as
                // if it had succeeded.
                e.printStackTrace();
            } catch (Exception e2) {
                // Other failures, such as Gson returning null for empty text and the field read
                // then throwing, become "error".
                e2.printStackTrace();
                return "error";
            }
            return str;
        } catch (Exception e3) {
            e3.printStackTrace();
            // Only an unresolvable host maps to "no network"; timeouts and other I/O errors map to
            // "error".
            if ((e3 instanceof UnknownHostException)) {
                return "no network";
            }
            return "error";

        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        // Runs on the main thread, and no Message is sent when handler is null.
        if (this.handler != null && !"tokenTimeOut".equals(str) && (this.tokenTimeOutNotified == null || !this.tokenTimeOutNotified[0])) {
            Message message = new Message();
            message.what = this.messageWhat;
            message.obj = str;
            this.handler.sendMessage(message);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
