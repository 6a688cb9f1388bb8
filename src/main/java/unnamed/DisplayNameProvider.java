/*
 * One method maps a download task to its display name; implementations must cope with the empty
 * name, null address, empty file name and id of 0 or below that Task allows.
 */
package unnamed;

import android.net.Uri;

/**
 * Gives the name a download task is shown under (TaskNameProvider).
 */
public interface DisplayNameProvider {

    String getDisplayName(Task task);

    /**
     * A download task as TaskNameProvider reads it.
     */
    interface Task {
        /** The task's name, or empty. */
        String getName();

        /** The address it downloads from, or null. */
        Uri getUrl();

        /** The file it saves to, or empty. */
        String getFileName();

        /** Its id; above 0 once it has one. */
        int getId();
    }
}
