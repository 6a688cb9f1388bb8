/*
 * Launches the app under Robolectric against the local MovieServer and runs a list of text steps
 * against it, one by one. drive() is the loop: step() acts on the UI, sync() fires due alarms and
 * keeps the activity stack in step with what the app starts and finishes, and print() writes the
 * resulting screen. key, find and print all act on the window top() returns, so dialogs take input
 * before the activity beneath them. transcript() captures the same output so that job tests can
 * assert on it. Each driver instance owns its stack and toast count for one run.
 */
package com.owen.tv.movie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Toast;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.owen.tv.movie.bean.ThirdSourceList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import server.MovieServer;
import unnamed.HttpRequestBuilder;
import unnamed.ThirdSourceManager;

/**
 * The start: the host (Robolectric) creates App, the stand-in server runs on 127.0.0.1, the HTTP
 * base setting points at it, and the manifest's launcher activity is launched. The driver then
 * plays the TV's remote and screen, reading steps from the file named by -Dsteps:
 * key DPAD_UP|DPAD_DOWN|DPAD_LEFT|DPAD_RIGHT|DPAD_CENTER|BACK|MENU|digit, click id, text id words,
 * wait ms, sources, screen, shot file.png. After each step it prints the top window (activity,
 * dialog or dialog fragment, with a window's size), its visible texts and the focused view's id name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    /**
     * Controllers of the activities the app has open, bottom first; the last entry is the top one
     * that current() returns and that sync() keeps up to date as activities start and finish.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private String base;
    /**
     * How many of the shown toasts print() has already written; each print writes only the toasts
     * after this index.
     */
    private int toastsShown;
    /** The screen's pixels, drawn again for each frame. */
    private Bitmap bitmap;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) {
            System.out.println("no -Dsteps=file given: the start only");
        }
        // The file is read as UTF-8, one step per line; with no file, only the launch is driven
        // and printed.
        drive(steps == null ? new ArrayList<>() : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8));
    }

    /** Runs the steps from the start, as run() does, and returns what was printed (the job tests read it). */
    public static String transcript(String... steps) throws Exception {
        // Output goes both to the real console and into this buffer. The old stream is restored in
        // the finally even if drive throws, so later output is not captured.
        java.io.ByteArrayOutputStream copy = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                copy.write(b);
            }
        }, true, "UTF-8"));
        try {
            new AppDriver().drive(java.util.Arrays.asList(steps));
        } finally {
            System.setOut(out);
        }
        return copy.toString("UTF-8");
    }

    /** As transcript(steps), after the steps a job test starts from (its way to the screen it tests). */
    public static String transcript(String[] start, String... steps) throws Exception {
        // The start steps come first: start {a, b} with steps {c} gives {a, b, c}.
        String[] all = java.util.Arrays.copyOf(start, start.length + steps.length);
        System.arraycopy(steps, 0, all, start.length, steps.length);
        return transcript(all);
    }

    private void drive(List<String> steps) throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The base that MovieServer.start returns is written into the preferences before the
        // launcher activity is created, so the app's requests go to that server from its first
        // screen.
        base = MovieServer.start(0);
        SPUtils.getInstance().put(HttpRequestBuilder.SP_KEY_HTTP_BASE_URL, base);
        System.out.println("stand-in server at " + base);
        try {
            // Every permission the manifest asks for is granted up front, so the app's permission
            // checks pass.
            String[] asked = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) {
                shadowOf(app).grantPermissions(asked);
            }
            // Out of touch mode, views take focus from keys, as on a TV driven by a remote.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            // With auto-scheduling, alarms the app sets go off as the looper's clock reaches them.
            ShadowAlarmManager.setAutoSchedule(true);
            // Media players get their length and info from decode().
            ShadowMediaPlayer.setMediaInfoProvider(AppDriver::decode);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            start(launch);
            sync();
            System.out.println("> (start)");
            print();
            for (String line : steps) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped and not echoed.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // A failing step does not end the run: its error and at most 12 stack frames are
                // printed, and the screen is still printed after it.
                try {
                    step(line);
                    sync();
                } catch (Throwable e) {
                    System.out.println("  ! " + e);
                    StackTraceElement[] trace = e.getStackTrace();
                    for (int i = 0; i < Math.min(12, trace.length); i++) {
                        System.out.println("      at " + trace[i]);
                    }
                    // As on a device, an exception thrown on the main thread goes to the app's handler.
                    if (Thread.getDefaultUncaughtExceptionHandler() != null) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
                print();
            }
        } finally {
            // The server is stopped even when the launch itself throws.
            MovieServer.stop();
        }
    }

    private void step(String line) throws Exception {
        // The line is split into at most three parts, so a text step keeps the spaces in its
        // words: "text activity_search_et a b" sets "a b".
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "key":
                // The key name gets the KeyEvent prefix: DPAD_UP becomes KEYCODE_DPAD_UP, and 5
                // becomes KEYCODE_5.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("no such key: " + w[1]);
                }
                key(code);
                break;
            case "click":
                // performClick calls the listener directly, with no focus change or key event;
                // idle() then runs whatever the listener posted.
                find(w[1]).performClick();
                idle();
                break;
            case "text":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                idle();
                break;
            case "wait":
                // Time passes in 100 ms slices. Each slice sleeps half its length in real time, so
                // server and worker threads can answer, then moves the main looper's clock by the
                // slice, draws a frame and follows activity changes. For example, wait 250 gives
                // slices of 100, 100 and 50 ms, with 50, 50 and 25 ms of real sleep.
                for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                    Thread.sleep(Math.min(left, 100) / 2);
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(left, 100), java.util.concurrent.TimeUnit.MILLISECONDS);
                    frame();
                    sync();
                }
                break;
            case "sources":
                String json = new String(Files.readAllBytes(Paths.get("stubs/server/sources.json")), StandardCharsets.UTF_8);
                // The host written in the sources file is replaced with the running server's base
                // before the list is handed to ThirdSourceManager.
                ThirdSourceManager.updateSourceList(new Gson().fromJson(json.replace("https://sources.example", base), ThirdSourceList.class));
                idle();
                break;
            case "screen":
                // Does nothing itself: its output is the screen print that follows every step.
                break;
            case "shot":
                // A frame is drawn first, so the file holds the current screen rather than the
                // last one a wait drew.
                frame();
                try (OutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  saved " + w[1] + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * The TV's decoder, which the host lacks: a stream is read up to its movie header (mvhd) and
     * plays for the length that header gives, drawing from its start. An unreadable stream fails.
     */
    private static ShadowMediaPlayer.MediaInfo decode(org.robolectric.shadows.util.DataSource source) {
        // The player's URL is read by reflection from a private field of the DataSource.
        String url = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.net.URL(url).openStream())) {
            // Only the bytes of the first read (at most 4096) are searched, so a header beyond
            // them is not found and the stream counts as unreadable.
            byte[] head = new byte[4096];
            // ISO-8859-1 maps each byte to one char, so the string index equals the byte offset. A
            // read that returns -1 gives an empty string, and so no match.
            int n = in.read(head), at = new String(head, 0, Math.max(n, 0), StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (at < 0) {
                return null;
            }
            java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(head);
            // In a version 0 mvhd box, the four type bytes are followed by version and flags, the
            // creation and modification times, then the timescale at +16 and the duration at +20.
            // The length in ms is duration * 1000 / timescale, so a timescale of 1000 with a
            // duration of 90000 gives 90000 ms. A zero timescale, or offsets past the buffer,
            // throw and end in null.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) (box.getInt(at + 20) * 1000L / box.getInt(at + 16)), 0);
            // Rendering start is reported 10 ms into playback, so listeners waiting for the first
            // frame are called.
            info.scheduleInfoAtOffset(10, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** The screen: each shown window drawn where the window manager places it, as a frame (scrolls advance in draw). */
    private void frame() {
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        if (bitmap == null) {
            // The bitmap is made once at the display size: w960dp by h540dp at xhdpi (2x) gives
            // 1920x1080 pixels.
            bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        }
        // The bitmap is erased to transparent on every frame, so closed windows leave nothing
        // behind.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                // Placed by its gravity, centred when it has none.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                Rect at = new Rect();
                // Gravity.apply fits the window's own size into the screen, with lp.x and lp.y as
                // offsets; for example, a centred 800x400 dialog lands at (560, 340).
                Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(),
                        new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                window.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** A remote key (a D-pad device, whose arrows leave a text field): down and up, through the top window's input queue, focus moves included. */
    private void key(int code) {
        View root = top();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Window focus is set so that only the top window has it, and the keys then reach the
            // view focused inside that window.
            if (v.getViewRootImpl() != null && v.hasWindowFocus() != (v == root)) {
                ((ShadowViewRootImpl) Shadow.extract(v.getViewRootImpl())).callWindowFocusChanged(v == root);
            }
        }
        idle();
        ViewRootImpl viewRoot = root.getViewRootImpl();
        // Down and up share one timestamp and go through the view root's input handling, which
        // also moves D-pad focus. The idle after each event lets posted work run before the next
        // one.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            viewRoot.dispatchInputEvent(new KeyEvent(now, now, action, code, 0, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD));
            idle();
        }
    }

    private void idle() {
        // Runs everything already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the activities the app starts and finishes, as the system's back stack would. */
    private void sync() throws Exception {
        idle();
        // Robolectric times every alarm against elapsedRealtime; a wall-clock (RTC) alarm that is
        // due fires now, as on a device (CrashHandler opens ErrorActivity this way).
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        // Only alarms already due by the wall clock are fired; later ones stay scheduled.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if ((a.type == android.app.AlarmManager.RTC || a.type == android.app.AlarmManager.RTC_WAKEUP)
                    && a.triggerAtTime <= System.currentTimeMillis()) {
                alarms.fireAlarm(a);
            }
        }
        idle();
        Intent next;
        // Each activity started in the app's package is created on top, after the one below it is
        // paused and stopped. Intents for another package, or with no component, are only printed.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                System.out.println("  (started outside the app: " + next + ")");
                continue;
            }
            ActivityController<? extends Activity> below = current();
            if (below != null && !below.get().isFinishing()) {
                below.pause().stop();
            }
            start(next);
        }
        // The walk goes from the top down, so removing an entry never shifts the ones still to be
        // visited. Only a finished top is paused and stopped first, since the activities below it
        // are already stopped. The newly exposed top is then restarted and resumed, as Back would
        // do.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // An activity that is already destroyed is only dropped from the stack.
                if (!c.get().isDestroyed()) {
                    if (wasTop) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
                if (wasTop && current() != null) {
                    current().restart().resume().topActivityResumed(true);
                }
            }
        }
        idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // The intent must name a component. setup() takes the activity through create, start and
        // resume and makes it visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private ActivityController<? extends Activity> current() {
        // Returns null once every activity has finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The topmost shown window's root view. */
    private View top() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // Searched from the end of the window list, skipping hidden windows and those that never
        // take keys; throws when no window is left.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isShown() && !notFocusable(views.get(i))) {
                return views.get(i);
            }
        }
        throw new IllegalStateException("no window is shown");
    }

    /** Toasts and overlays: windows that never take keys. */
    private static boolean notFocusable(View window) {
        // Only WindowManager.LayoutParams carry window flags, so a window with any other kind of
        // params counts as focusable.
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0;
    }

    private View find(String idName) {
        // Only the top window is searched, so views behind a dialog cannot be clicked or typed
        // into.
        View found = find(top(), idName);
        if (found == null) {
            throw new IllegalArgumentException("no visible view with id " + idName);
        }
        return found;
    }

    private View find(View v, String idName) {
        // Depth first: the first shown view with the id wins, and hidden views never match.
        if (v.isShown() && idName.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View v) {
        // No id gives null, which print() replaces with the view's class name.
        if (v == null || v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // Ids that have no resource entry are printed in hex: id 26 prints as #1a.
            return "#" + Integer.toHexString(v.getId());
        }
    }

    private void print() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the last print are written, so each toast appears once in the
        // transcript.
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast toast = toasts.get(toastsShown);
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) {
                texts(toast.getView(), texts, false);
            }
            // A toast whose view has no texts gets the latest toast's text only when it is the
            // newest one; older ones print empty.
            if (texts.isEmpty() && toastsShown == toasts.size() - 1) {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
            System.out.println("  toast: " + String.join(" | ", texts));
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            List<String> texts = new ArrayList<>();
            // Shown windows that take no keys are listed here, because top() and the text list
            // below skip them.
            if (window.isShown() && notFocusable(window)) {
                texts(window, texts, true);
                System.out.println("  overlay: " + String.join(" | ", texts));
            }
        }
        ActivityController<? extends Activity> c = current();
        // With no activity left, print() stops here rather than asking top() for a window.
        if (c == null) {
            System.out.println("  (no activity: the app has closed)");
            return;
        }
        View root = top();
        // The top window is named as the activity when it is the activity's decor view. Otherwise
        // it is named as a dialog, a dialog fragment, or a plain window with its size.
        String what = root == c.get().getWindow().getDecorView() ? "activity " + c.get().getClass().getName() : "window " + root.getClass().getName();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == root) {
                what = "dialog " + d.getClass().getName();
                // Dialog fragments are searched for among the activity's fragments and their
                // children, matched by the dialog object they show.
                Fragment f = c.get() instanceof FragmentActivity ? dialogFragment(((FragmentActivity) c.get()).getSupportFragmentManager().getFragments(), d) : null;
                if (f != null) {
                    what = "dialog fragment " + f.getClass().getName();
                }
            }
        }
        System.out.println("  " + what + (root == c.get().getWindow().getDecorView() ? ""
                : " over " + c.get().getClass().getSimpleName() + ", " + root.getWidth() + "x" + root.getHeight()));
        List<String> texts = new ArrayList<>();
        texts(root, texts, true);
        System.out.println("  texts: " + String.join(" | ", texts));
        View focus = root.findFocus();
        System.out.println("  focus: " + (focus == null ? "none" : idName(focus) != null ? idName(focus) : focus.getClass().getSimpleName()));
    }

    private static Fragment dialogFragment(List<Fragment> fragments, Dialog d) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                return f;
            }
            // Only added fragments are searched for children, since a fragment that is not added
            // may have no child manager to ask.
            Fragment inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager().getFragments(), d) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out, boolean onScreen) {
        // In screen mode, a view that is not shown, or has no visible area, is skipped along with
        // its children. Toast views, which may not be in a window, are read with onScreen false.
        if (onScreen && (!v.isShown() || !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Line breaks become spaces, so each text stays on its one transcript line between the
            // " | " separators.
            out.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out, onScreen);
            }
        }
    }
}
