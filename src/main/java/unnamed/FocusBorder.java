/*
 * A FocusBorder registers itself on the container's tree observer and adds its Border drawable to
 * the container's overlay when constructed, and release must undo both. onFocus, driven by callers
 * or by onGlobalFocusChanged when a ParamsProvider is set, records the target and its options and
 * animates the scales; update then turns target and options into the frame's bounds. Because
 * update also runs on every pre-draw, the frame tracks the view as it scrolls, and the container
 * is invalidated only when Border.show reports a real change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/**
 * Replaces the maker's focus border (not served), written from its callers: a frame drawn in a
 * container's overlay around the focused view, which it scales up (and the view it leaves back
 * down), with an optional title along the frame's bottom. It follows the view while the view moves
 * (scrolling), and with a ParamsProvider it follows every focus change inside the container on its
 * own. FocusHelper creates it.
 */
public class FocusBorder implements ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnGlobalFocusChangeListener {

    /** How the focused view is shown: its scale and the gap between it and the frame. */
    public static class Options {
        /**
         * Target scale factors, where 1 leaves the view at its size.
         */
        public final float scaleX;
        public final float scaleY;
        /**
         * Pixels added on every side, beyond the scaled size.
         */
        public final float padding;
        public final String title;

        public Options(float scaleX, float scaleY, float padding, String title) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.padding = padding;
            this.title = title;
        }

        public static Options create(float scaleX, float scaleY, float padding) {
            return new Options(scaleX, scaleY, padding, null);
        }
    }

    public static class Params extends Options {
        public Params(float scaleX, float scaleY, float padding) {
            super(scaleX, scaleY, padding, null);
        }
    }

    public static class ParamsFactory {
        public static Params scale(float scaleX, float scaleY, float padding) {
            return new Params(scaleX, scaleY, padding);
        }
    }

    /** Options for a focus change inside the container, or null for no frame. */
    public interface ParamsProvider {
        Params getParams(View oldFocus, View newFocus);
    }

    /**
     * Duration in milliseconds of both the grow and the shrink animation.
     */
    public static final long SCALE_MS = 300;

    public final ViewGroup container;
    public final Border border;
    /**
     * The framed view and its options, set together by onFocus and read by every update.
     */
    public View target;
    public Options options;
    /**
     * Hides only the frame; the target stays recorded and keeps its scale.
     */
    public boolean visible = true;
    public ParamsProvider paramsProvider;

    public FocusBorder(ViewGroup container) {
        this.container = container;
        this.border = new Border(container.getResources().getDisplayMetrics().density);
        container.getOverlay().add(border);
        // Listening on the container's own tree observer; release removes both listeners, or they
        // stay on it.
        container.getViewTreeObserver().addOnPreDrawListener(this);
        container.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    /** Frames view (null clears the frame) and scales it; the view framed before goes back to its size. */
    public void onFocus(View view, Options options) {
        if (target != null && target != view) {
            // The old view shrinks only when focus really moves; focusing the same view again
            // keeps its scale and takes the new options.
            target.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_MS).start();
        }
        target = view;
        this.options = options;
        // With a view but null options, the view is recorded but left unscaled, and update then
        // hides the frame.
        if (view != null && options != null) {
            view.animate().scaleX(options.scaleX).scaleY(options.scaleY).setDuration(SCALE_MS).start();
        }
        update();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        update();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setParamsProvider(ParamsProvider provider) {
        paramsProvider = provider;
    }

    /** Takes the frame off the container and stops following the focus. */
    public void release() {
        // Shrinks the current target back to its normal size and clears the frame before
        // detaching.
        onFocus(null, null);
        paramsProvider = null;
        container.getOverlay().remove(border);
        container.getViewTreeObserver().removeOnPreDrawListener(this);
        container.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (paramsProvider == null) {
            // Without a provider, focus changes are ignored and only direct onFocus calls move the
            // frame.
            return;
        }
        // Focus leaving the container, or a provider answering null, clears the frame and shrinks
        // the old view.
        Params params = newFocus != null && isInContainer(newFocus) ? paramsProvider.getParams(oldFocus, newFocus) : null;
        onFocus(params != null ? newFocus : null, params);
    }

    @Override
    public boolean onPreDraw() {
        update();
        // Returning true lets the drawing pass go ahead.
        return true;
    }

    /** Places the frame around the target as it will look scaled, or hides it. */
    public void update() {
        if (!visible || target == null || options == null || !isInContainer(target)) {
            if (border.show(null, null)) {
                container.invalidate();
            }
            return;
        }
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        // Moves the view's unscaled bounds into container coordinates.
        container.offsetDescendantRectToMyCoords(target, r);
        // Grows the rect to the final scaled size about the view's centre, the default pivot, plus
        // padding: a 200x100 view at scale 1.1 with padding 4 gets dx = 200 * 0.1 / 2 + 4 = 14 and
        // dy = 100 * 0.1 / 2 + 4 = 9. It uses the target scale, not the animating one, so the
        // frame takes its final size at once.
        int dx = (int) (r.width() * (options.scaleX - 1) / 2 + options.padding);
        int dy = (int) (r.height() * (options.scaleY - 1) / 2 + options.padding);
        r.inset(-dx, -dy);
        if (border.show(r, options.title)) {
            container.invalidate();
        }
    }

    public boolean isInContainer(View view) {
        // Walks up the parents, so the container itself, or a view not attached under it, gives
        // false.
        ViewParent p = view.getParent();
        while (p instanceof View) {
            if (p == container) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    /** The frame: a white rounded outline, and the title on a dark band inside its bottom. */
    public static class Border extends Drawable {
        public final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint band = new Paint();
        public final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final float density;
        public boolean shown;
        public String title;

        public Border(float density) {
            this.density = density;
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * density);
            line.setColor(Color.WHITE);
            // Translucent black behind the title.
            band.setColor(0x99000000);
            text.setColor(Color.WHITE);
            text.setTextSize(14 * density);
            text.setTextAlign(Paint.Align.CENTER);
        }

        /** True when the frame changed. */
        public boolean show(Rect bounds, String title) {
            boolean nowShown = bounds != null;
            // Unchanged means both hidden, or both shown with equal bounds and title; this keeps
            // onPreDraw from invalidating on every frame.
            if (nowShown == shown && (!nowShown || (bounds.equals(getBounds()) && TextUtils.equals(title, this.title)))) {
                return false;
            }
            shown = nowShown;
            this.title = title;
            // Hiding leaves the old bounds in place; draw checks shown instead.
            if (nowShown) {
                setBounds(bounds);
            }
            return true;
        }

        @Override
        public void draw(Canvas canvas) {
            if (!shown) {
                return;
            }
            RectF r = new RectF(getBounds());
            if (!TextUtils.isEmpty(title)) {
                // The band is 1.6 times the text height: at density 2 the text is 28 px, so the
                // band is 44.8 px.
                float h = text.getTextSize() * 1.6f;
                canvas.drawRect(r.left, r.bottom - h, r.right, r.bottom, band);
                // The ascent is negative, so subtracting half of ascent plus descent centres the
                // text vertically in the band.
                canvas.drawText(title, r.centerX(), r.bottom - h / 2 - (text.ascent() + text.descent()) / 2, text);
            }
            // Drawn last, so the outline lies over the band's edges.
            canvas.drawRoundRect(r, 4 * density, 4 * density, line);
        }

        @Override
        public void setAlpha(int alpha) {
            // Only the outline takes the alpha; the band and the text keep theirs.
            line.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            line.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
