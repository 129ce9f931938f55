/*
 * The constructor mode decides what the four Object fields hold. Any mode other than 2 stores a
 * Gson, two fixed strings and an OkHttpClient that logs full request and response bodies; mode 2
 * stores empty lookup maps instead. parseDiagnosis casts primary to Gson. On a mode-2 or
 * no-argument instance, the cast or the null fails and is caught, so the call returns the generic
 * parse failure.
 */
package ui;

import app.result.DiagnosisFailure;

import app.network.MessageLogger;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.plant.identification.entity.DiagnosisResult;
import app.plant.identification.entity.PlantDiagnosisReport;

import app.result.DiagnosisSuccess;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared holder: depending on the constructor argument it carries the diagnosis
 * HTTP client state or a set of lookup maps; the fields are also read as click callbacks.
 */
public final class PlantDiagnosisClient {

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object client;

    public PlantDiagnosisClient(int mode) {
        // Every mode except 2, including 0 and 1, takes this HTTP branch and returns early.
        if (mode != 2) {
            this.primary = new Gson();
            this.secondary = "wBcVW6GPuWZ5djG6t2pIFVz6m1KyDEPoEHqlUe/H55sVCw0HF8Li0xQ2beOfOm4b";
            this.tertiary = "Z7ZpZSIuZppSyDpDp6emgfDzzha2ZV91+TTShxnd3ltVU9JOMFeDq76A6TE6RlvZqudCFiwyic1EfAoAWmlp+g==";
            MessageLogger logger = new MessageLogger(0);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // Writes may take up to 120 seconds; connects and reads are limited to 60 seconds
            // each.
            builder.connectTimeout(60L, unit);
            builder.writeTimeout(120L, unit);
            builder.readTimeout(60L, unit);
            this.client = builder.build();
            return;
        }
        // Lookup-table variant
        this.client = new ArrayMap<>();
        this.primary = new SparseArray<>();
        this.secondary = new LongSparseArray<>();
        this.tertiary = new ArrayMap<>();
    }

    /**
     * Reads candidates[0].content.parts[0].text and parses that string as JSON. It returns a
     * failure carrying the error field if one is present, and otherwise a success wrapping the
     * report parsed from the same text.
     */
    public final DiagnosisResult parseDiagnosis(String text) {
        try {
            JsonObject root = ((Gson) this.primary).fromJson(text, JsonObject.class);

            JsonArray candidates = root.getAsJsonArray("candidates");

            // An empty candidates or parts array makes get(0) throw, which ends in the generic
            // failure below.
            JsonObject candidate = candidates.get(0).getAsJsonObject();
            JsonObject content = candidate.getAsJsonObject("content");
            JsonArray parts = content.getAsJsonArray("parts");
            JsonObject part = parts.get(0).getAsJsonObject();
            String textItem = part.get("text").getAsString();

            // The model's text is itself JSON: either an error or a report
            JsonObject nested = ((Gson) this.primary).fromJson(textItem, JsonObject.class);

            if (nested.has("error")) {
                String errorMessage = nested.get("error").getAsString();

                return new DiagnosisFailure(errorMessage);
            }

            PlantDiagnosisReport report = ((Gson) this.primary).fromJson(textItem, PlantDiagnosisReport.class);

            return new DiagnosisSuccess(report);
        } catch (Exception exception) {
            return new DiagnosisFailure("Data format parsing error");
        }
    }

    /**
     * Leaves all four fields null.
     */
    public PlantDiagnosisClient() {
    }
}
