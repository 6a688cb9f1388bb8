/*
 * Lazily created singleton that builds a new ReceiverGroup on every call, so each video view gets
 * its own cover instances.
 */
package unnamed;

import android.content.Context;

import com.owen.player.cover.ControllerCover;
import com.owen.player.cover.ErrorCover;
import com.owen.player.cover.GestureCover;
import com.owen.player.cover.LoadingCover;
import com.owen.player.cover.MenuCover;

/**
 * Builds the covers of PlayerFragment's video view. They get the player's events in the order
 * they are added here.
 */
public class ReceiverGroupFactory {

    private static ReceiverGroupFactory instance;

    public static ReceiverGroupFactory getInstance() {
        if (instance == null) {
            instance = new ReceiverGroupFactory();
        }
        return instance;
    }

    public ReceiverGroup createReceiverGroup(Context context) {
        ReceiverGroup group = new ReceiverGroup();
        // The order of these calls is the event order: the controller gets events first and the
        // error cover last. Other code looks a cover up by these keys through getReceiver.
        group.addReceiver("controller_cover", new ControllerCover(context));
        group.addReceiver("loading_cover", new LoadingCover(context));
        group.addReceiver("gesture_cover", new GestureCover(context));
        group.addReceiver("menu_cover", new MenuCover(context));
        group.addReceiver("error_cover", new ErrorCover(context));
        return group;
    }
}
