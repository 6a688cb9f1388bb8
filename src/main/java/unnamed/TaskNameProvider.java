package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class TaskNameProvider implements DisplayNameProvider {
    @Override
    public String getDisplayName(DataSource task) {
        String name = task.e();
        Uri url = task.n();
        String fileName = task.d();
        int taskId = task.h();

        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (url != null) {
            return url.toString();
        }
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        if (taskId > 0) {
            return String.valueOf(taskId);
        }
        return task.toString();
    }
}
