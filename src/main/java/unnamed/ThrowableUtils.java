/*
 * Formats throwables as text; the class cannot be instantiated, because its constructor throws.
 * getFullStackTrace follows the cause chain and gets each throwable's frame lines from
 * getStackTraceLines. removeCommonFrames trims each cause's frames against its wrapper's. The
 * result lists the deepest cause first and then each wrapper outward, each of them prefixed "
 * Caused by: ".
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ThrowableUtils {
    public static final String LINE_SEPARATOR;

    static {
        // Used both to split printed traces into lines and to join the output, so the two sides
        // use the same separator.
        LINE_SEPARATOR = System.getProperty("line.separator");
    }

    public ThrowableUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns the stack traces of the throwable and its causes, leaving out
     * frames a cause shares with the throwable that wraps it.
     */
    public static String getFullStackTrace(Throwable throwable) {
        ArrayList<Throwable> throwables = new ArrayList<>();
        Throwable throwableIt = throwable;
        // The contains check stops on a cause cycle, so a throwable that is its own cause is
        // listed once.
        while (throwableIt != null && !throwables.contains(throwableIt)) {
            throwables.add(throwableIt);
            throwableIt = throwableIt.getCause();
        }
        int size = throwables.size();
        ArrayList<String> frames = new ArrayList<>();
        List<String> nextTrace = getStackTraceLines(throwables.get(size - 1));
        // Runs from the deepest cause (i = size-1) down to the given throwable (i = 0); e.g. for A
        // caused by B, B is printed first, without the frames it shares with A, and then " Caused
        // by: " A with all of its frames.
        for (int i = size; --i >= 0; ) {
            List<String> trace = nextTrace;
            if (i != 0) {
                nextTrace = getStackTraceLines(throwables.get(i - 1));
                removeCommonFrames(trace, nextTrace);
            }
            if (i == size - 1) {
                frames.add(throwables.get(i).toString());
            } else {
                frames.add(" Caused by: " + throwables.get(i).toString());
            }
            frames.addAll(trace);
        }
        StringBuilder trace = new StringBuilder();
        for (String s : frames) {
            trace.append(s);
            trace.append(LINE_SEPARATOR);
        }
        return trace.toString();
    }


    public static List<String> getStackTraceLines(final Throwable t) {
        StringWriter strWrt = new StringWriter();
        t.printStackTrace(new PrintWriter(strWrt, true));
        String stackTrace = strWrt.getBuffer().toString();
        // StringTokenizer treats each separator character as a delimiter and drops empty tokens,
        // so blank lines never reach the loop.
        StringTokenizer strTok = new StringTokenizer(stackTrace, LINE_SEPARATOR);
        ArrayList<String> frameLines = new ArrayList<>();
        boolean atEncountered = false;
        while (strTok.hasMoreTokens()) {
            String next = strTok.nextToken();
            // A line counts as a frame when only whitespace precedes its first "at". The first
            // non-frame line after the frames, such as "... 3 more" or a nested "Caused by", ends
            // the scan, so only this throwable's own frames are returned.
            int idx = next.indexOf("at");
            if (idx != -1 && next.substring(0, idx).trim().isEmpty()) {
                atEncountered = true;
                frameLines.add(next);
            } else if (atEncountered) {
                break;
            }
        }
        return frameLines;
    }

    public static void removeCommonFrames(final List<String> causeFrames, final List<String> wrapperFrames) {
        // Walks both lists from the end in step and removes each cause frame that equals the
        // wrapper frame at the same distance from the end; e.g. cause [x, m, main] and wrapper [y,
        // m, main] leave cause [x].
        int causeFrameIndex = causeFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;
        while (causeFrameIndex >= 0 && wrapperFrameIndex >= 0) {
            String causeFrame = causeFrames.get(causeFrameIndex);
            String wrapperFrame = wrapperFrames.get(wrapperFrameIndex);
            if (causeFrame.equals(wrapperFrame)) {
                causeFrames.remove(causeFrameIndex);
            }
            causeFrameIndex--;
            wrapperFrameIndex--;
        }
    }

}
