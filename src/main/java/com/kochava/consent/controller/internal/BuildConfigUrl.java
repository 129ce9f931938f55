/*
 * Holds two endpoint URLs, each with a fixed default and an optional override set at runtime.
 * getUrl returns the override when one is set and the default otherwise, while reset and resetAll
 * clear overrides. Each accessor locks only its own constant.
 */
package com.kochava.consent.controller.internal;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

@AnyThread
public enum BuildConfigUrl {
    Config(Uri.parse("https://icm.kochava.com/v1/config")),
    InternalLogging(Uri.parse("https://control.kochava.com/track/json"));

    @NonNull
    private final Uri defaultUrl;
    /**
     * Null means no override, and getUrl then falls back to defaultUrl.
     */
    @Nullable
    private Uri overrideUrl = null;

    BuildConfigUrl(@NonNull final Uri defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    @NonNull
    @Contract(pure = true)
    public final synchronized Uri getUrl() {
        if (this.overrideUrl != null) {
            return this.overrideUrl;
        }
        return this.defaultUrl;
    }

    public final synchronized void setOverrideUrl(@NonNull final Uri overrideUrl) {
        this.overrideUrl = overrideUrl;
    }

    public final synchronized void reset() {
        this.overrideUrl = null;
    }

    /**
     * Resets one constant at a time under that constant's own lock, not under a single lock for
     * all of them.
     */
    public static void resetAll() {
        for (final BuildConfigUrl value : values()) {
            value.reset();
        }
    }
}
