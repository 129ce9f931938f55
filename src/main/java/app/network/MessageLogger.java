package app.network;

import app.logging.LogSink;
import app.support.LogPlatform;

import kotlin.collections.OooOo00_2;

public final class MessageLogger implements LogSink {
    /**
     * Kind 0 only checks the message; any other kind also writes it to LogPlatform.DEFAULT.
     */
    public final int kind;

    public MessageLogger(int i) {
        this.kind = i;
    }

    @Override // app.logging.LogSink
    public void log(String message) {
        switch (this.kind) {
            case 0:
                OooOo00_2.OooOO0(message, "message");
                return;
            default:
                OooOo00_2.OooOO0o(message, "message");
                LogPlatform platform = LogPlatform.DEFAULT;
                LogPlatform.logDefault(LogPlatform.DEFAULT, message, 0, 6);
                return;
        }
    }
}
