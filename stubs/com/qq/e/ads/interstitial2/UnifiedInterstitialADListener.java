// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service; see
// com.qq.e.comm.managers.GDTADManager.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
