package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * The app's name for blankj's ThreadUtils: a Task runs doInBackground on the I/O pool and
 * delivers onSuccess / onFail / onCancel on the main thread.
 */
public final class TaskRunner {

    public abstract static class Task<T> extends ThreadUtils.SimpleTask<T> {
    }

    public static <T> void execute(Task<T> task) {
        ThreadUtils.executeByIo(task);
    }
}
