/*
 * Supplies the layout that LoadSir inflates for the searching state.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.owen.tv.movie.R;

/**
 * LoadSir state view shown while a search runs.
 */
public class SearchingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_searching;
    }
}
