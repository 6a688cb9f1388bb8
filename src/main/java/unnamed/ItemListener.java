package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces the maker's focus border under the name most screens use (not served): the same border
 * as FocusBorder, whose members and option types it inherits, with the other names callers
 * give to framing a view.
 */
public class ItemListener extends FocusBorder {

    public ItemListener(ViewGroup container) {
        super(container);
    }

    public void focus(View view, Options options) {
        apply(view, options);
    }

    public void setItemFocus(View view, Options options) {
        apply(view, options);
    }
}
