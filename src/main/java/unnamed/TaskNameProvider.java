/*
 * Picks a task's display label from the first available value in this order: name, URL, file name,
 * positive id, and finally the task's toString text.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class TaskNameProvider implements DisplayNameProvider {
    @Override
    public String getDisplayName(Task task) {
        String name = task.getName();
        Uri url = task.getUrl();
        String fileName = task.getFileName();
        int taskId = task.getId();

        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (url != null) {
            return url.toString();
        }
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        // An id of zero or less is treated as missing.
        if (taskId > 0) {
            return String.valueOf(taskId);
        }
        return task.toString();
    }
}
