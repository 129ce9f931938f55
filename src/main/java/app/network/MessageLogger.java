package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLogger implements HttpLoggingInterceptor.Logger {
    /**
     * Kind 0 only checks the message; any other kind also writes it to the default logger.
     */
    public final int kind;

    public MessageLogger(int i) {
        this.kind = i;
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String message) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                HttpLoggingInterceptor.Logger.DEFAULT.log(message);
                return;
        }
    }
}
