/*
 * A fixed-position vlayout helper whose visibility depends on a show mode: always shown, or shown
 * only once scrolling reaches its range.
 */
package unnamed;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;

/**
 * 悬浮布局帮助类
 */
public class ScrollFixLayoutHelper extends FixLayoutHelper {
    public static final String TAG = "ScrollFixLayoutHelper";

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_END = 1;

    public static final int MODE_START = 2;

    public int showMode = MODE_DEFAULT;

    public ScrollFixLayoutHelper(int x, int y) {
        this(0, x, y);
    }

    public ScrollFixLayoutHelper(int viewType, int x, int y) {
        super(viewType, x, y);
    }

    // 按显示模式判断是否固定显示
    @Override
    public boolean shouldBeDraw(LayoutManagerHelper layoutManager, int firstPosition, int lastPosition, int offset) {
        // With a range upper bound of 5, MODE_START draws once the first visible position is 6 or
        // more, and MODE_END once the last visible position is 4 or more; any unknown mode value
        // always draws.
        switch (showMode) {
            case MODE_START:
                return firstPosition >= getRange().getUpper() + 1;
            case MODE_END:
                return lastPosition >= getRange().getUpper() - 1;
            default:
                return true;
        }
    }

    public int getShowMode() {
        return this.showMode;
    }

    /**
     * default: MODE_DEFAULT
     */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }
}
