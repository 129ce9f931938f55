/*
 * Builds a text report from an uncaught throwable and tests it against a chain of decoded marker
 * strings. The report holds the throwable's toString followed by one block per stack frame. A
 * match ends the process, and some branches first finish and clear the ActivityCloser list. A
 * report that matches nothing goes to the handler that was the default when this class loaded. The
 * shared instance needs a non-null context before the getDir branch can run.
 */
package helper;

import android.content.Context;

import StringTable.StringDecoder;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Previous default handler, used for crashes not handled here.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Crash handler instance.
     */
    public static final CrashHandler instance;

    static {
        CrashHandler handler = new CrashHandler();
        // This is captured once in the static initializer, so it holds whatever default existed at
        // class load, not at crash time.
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        instance = handler;
    }

    /**
     * Never assigned in this class, yet the getDir branch dereferences it, so it must be set
     * before such a crash.
     */
    public Context context;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

        // Prepare stack trace.
        final StringBuilder errorReport = new StringBuilder();
        // The report begins with toString, which carries the class and message but not the cause,
        // so markers that appear only in a cause never match.
        errorReport.append(throwable.toString());
        errorReport.append(StringDecoder.decode(-93969540654802L));
        // Only this throwable's own frames are appended. getFileName may be null, and
        // StringBuilder appends that as the text null. getLineNumber may be negative for unknown
        // or native frames.
        for (StackTraceElement element : throwable.getStackTrace()) {
            errorReport.append(StringDecoder.decode(-93978130589394L));
            errorReport.append(element.getMethodName());
            errorReport.append(StringDecoder.decode(-93995310458578L));
            errorReport.append(element.getFileName());
            errorReport.append(StringDecoder.decode(-94003900393170L));
            errorReport.append(element.getLineNumber());
            errorReport.append(StringDecoder.decode(-94012490327762L));
            errorReport.append(StringDecoder.decode(-94021080262354L));
        }
        final String error = errorReport.toString();

        // The branches are tried in order and the first match wins, so a report fitting several
        // patterns takes the earliest one. Matching is a plain substring search over the whole
        // report.
        if (error.contains(StringDecoder.decode(-91491344525010L))
                || error.contains(StringDecoder.decode(-91628783478482L))) {

            // The process is ended by killProcess and then System.exit(1), so neither the default
            // handler nor any later branch runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-91688913020626L))
                && error.contains(StringDecoder.decode(-91804877137618L))) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-92217193998034L))
                && error.contains(StringDecoder.decode(-92333158115026L))) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-92466302101202L))) {

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if ((error.contains(StringDecoder.decode(-92625215891154L))
                || error.contains(StringDecoder.decode(-92775539746514L))) &&
                error.contains(StringDecoder.decode(-92891503863506L))) {

            // Tracked activities are finished and the list is cleared before the kill.
            ActivityCloser.getInstance().finishAll();
            ActivityCloser.getInstance().clear();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-92998878045906L))
                && error.contains(StringDecoder.decode(-93196446541522L))) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-93260871050962L))
                && error.contains(StringDecoder.decode(-93389720069842L))) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        } else if (error.contains(StringDecoder.decode(-93634533205714L))
                && error.contains(StringDecoder.decode(-93733317453522L))) {

            // getDir creates the named private directory if it is absent; its return value is
            // discarded. This branch and the next end with killProcess only, without System.exit.
            context.getDir(StringDecoder.decode(-93759087257298L), Context.MODE_PRIVATE);
            ActivityCloser.getInstance().finishAll();
            ActivityCloser.getInstance().clear();
            android.os.Process.killProcess(android.os.Process.myPid());

        } else if (error.contains(StringDecoder.decode(-93780562093778L))) {
            ActivityCloser.getInstance().finishAll();
            ActivityCloser.getInstance().clear();
            android.os.Process.killProcess(android.os.Process.myPid());

        } else {
            // With no earlier default handler, the method just returns and the thread dies with no
            // further reporting.
            if (defaultHandler != null)
                defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
