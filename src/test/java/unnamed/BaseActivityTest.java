/*
 * Tests BaseActivity through a minimal Screen subclass whose hooks append their names to calls,
 * paired with ScreenPresenter, which records at onCreate whether the view had already finished
 * setting up. The first test expects the hooks in template order, the presenter attached to the
 * screen and created after onViewReady, and its view cleared on destroy. The second test walks the
 * status layer from loading, to the empty hint that hides the content, and back to the content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.owen.base.frame.MvpBasePresenter;
import com.owen.tv.movie.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The screens' base: presenter from the type argument, template order, and the loading / empty layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    public static class ScreenPresenter extends MvpBasePresenter<Screen> {
        public boolean viewReadyAtCreate;

        @Override
        public void onCreate() {
            // This is true only if the view is attached and onViewReady has already run, which
            // fixes the presenter's start after the view hooks.
            viewReadyAtCreate = mView != null && mView.calls.contains("onViewReady");
        }
    }

    public static class Screen extends BaseActivity<ScreenPresenter, Screen> {
        public final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            // activity_error is used because its activity_error_btn gives the second test a
            // content view to check for hiding.
            return R.layout.activity_error;
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initView() {
            // Records whether the presenter already exists when initView runs. The expected list
            // holds plain "initView", so it must exist by then.
            calls.add(presenter == null ? "initView without presenter" : "initView");
        }

        @Override
        public void setListener() {
            calls.add("setListener");
        }

        @Override
        public void onViewReady() {
            calls.add("onViewReady");
        }
    }

    @Test
    public void presenterComesFromTypeArgumentAndStartsAfterTheViews() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        assertEquals(Arrays.asList("initData", "initView", "setListener", "onViewReady"), screen.calls);
        ScreenPresenter presenter = screen.presenter;
        // BaseActivity hands itself to the presenter as mView, and destroy sets it back to null.
        assertSame(screen, presenter.mView);
        assertTrue(presenter.viewReadyAtCreate);

        // Walks the activity through the full teardown so that the presenter's detach runs.
        controller.pause().stop().destroy();
        assertNull(presenter.mView);
    }

    @Test
    public void loadingGivesWayToEmptyHintThatTakesTheContentsPlace() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View button = screen.findViewById(R.id.activity_error_btn);
        screen.showLoading();
        assertEquals(View.VISIBLE, screen.statusProgressBar.getVisibility());
        assertEquals(View.GONE, screen.statusHintTv.getVisibility());
        // Loading leaves the content visible. isShown also requires every ancestor to be visible.
        assertTrue(button.isShown());

        screen.showEmptyHint();
        assertEquals(View.VISIBLE, screen.statusView.getVisibility());
        assertEquals(View.GONE, screen.statusProgressBar.getVisibility());
        assertEquals(View.VISIBLE, screen.statusHintTv.getVisibility());
        // The empty hint takes the content's place, so the button is no longer shown.
        assertFalse(button.isShown());

        screen.hideEmptyHint();
        assertEquals(View.GONE, screen.statusView.getVisibility());
        assertTrue(button.isShown());
    }
}
