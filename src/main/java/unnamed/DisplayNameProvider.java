package unnamed;

import android.net.Uri;

/**
 * Gives the name a download task is shown under (TaskNameProvider). Its task is the nested
 * DataSource, not the player's unnamed.DataSource; the member names are the ones its caller uses.
 */
public interface DisplayNameProvider {

    String getDisplayName(DataSource task);

    /**
     * A download task as TaskNameProvider reads it.
     */
    interface DataSource {
        /** The task's name, or empty. */
        String e();

        /** The address it downloads from, or null. */
        Uri n();

        /** The file it saves to, or empty. */
        String d();

        /** Its id; above 0 once it has one. */
        int h();
    }
}
