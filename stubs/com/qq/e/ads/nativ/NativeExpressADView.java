// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service; see
// com.qq.e.comm.managers.GDTADManager.
// A placeholder native ad: a plain grey box with the word "AD"; render reports it rendered and
// exposed to its listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight(120);
    }

    /**
     * Both calls come at once here; the SDK reports exposure only once the view is on screen.
     */
    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    public void destroy() {
    }
}
