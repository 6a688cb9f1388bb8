/*
 * Calls showRewardVideo twice on one AdManager and checks that the first call's reward video,
 * failing late, does not undo what the second call set. GDTADManager.fillForTests is a static
 * switch shared by every test: it is turned on partway through and reset in tearDown, so later
 * tests see it false again.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reward video preload: an instance the manager has replaced no longer acts on its state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdManagerTest {

    @After
    public void tearDown() {
        GDTADManager.fillForTests = false;
    }

    @Test
    public void replacedRewardVideoFailingLeavesTheNewPreload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = new AdManager();
        // The callback does nothing, because only the manager's fields are asserted.
        AdManager.AdCallback callback = new AdManager.AdCallback() {
            @Override
            public void onAdFailed() {
            }

            @Override
            public void onADClosed() {
            }
        };
        // Each call loads an interstitial and a reward video; the second replaces the first's.
        manager.showRewardVideo(activity, callback);
        manager.showRewardVideo(activity, callback);
        // Runs exactly two queued main-looper tasks while fillForTests is still false, then turns
        // it on and drains the rest. Afterwards rewardLoaded must be true and rewardVideoAd must
        // be non-null.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        GDTADManager.fillForTests = true;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.rewardLoaded);
        assertNotNull(manager.rewardVideoAd);
    }
}
