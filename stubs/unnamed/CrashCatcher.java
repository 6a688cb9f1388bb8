package unnamed;

/**
 * Stand-in for the crash catcher library (Cockroach: install/uninstall of an exception handler),
 * which no registry serves. install() routes every uncaught exception to the given handler in
 * place of the thread's default handler; uninstall() puts the previous default handler back.
 */
public final class CrashCatcher {

    public interface ExceptionHandler {
        void handleException(Thread thread, Throwable throwable);
    }

    private static Thread.UncaughtExceptionHandler previous;
    private static boolean installed;

    /**
     * Only the default handler changes here, so the crashed thread still ends, whereas Cockroach
     * also restarts the main looper after each exception.
     */
    public static synchronized void install(final ExceptionHandler handler) {
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            installed = true;
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handler.handleException(t, e);
            }
        });
    }

    public static synchronized void uninstall() {
        if (installed) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            previous = null;
            installed = false;
        }
    }
}
