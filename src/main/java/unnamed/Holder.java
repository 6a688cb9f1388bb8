/*
 * Wraps the root view of one pager page and holds nothing else.
 */
package unnamed;

import android.view.View;

/**
 * View of one page of a ViewHolderPagerAdapter.
 */
public class Holder {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }
}
