/*
 * Only supplies the layout; LoadSir inflates it when a load service is shown with this callback
 * class.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.owen.tv.movie.R;

/**
 * LoadSir state view shown when a search or filter finds nothing.
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_empty;
    }
}
