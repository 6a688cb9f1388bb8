/*
 * Drawing surface for the player: it exposes its view, takes aspect-ratio and video-size updates,
 * and is released when done.
 */
package unnamed;

import android.view.View;

/**
 * The view the picture is drawn on (a TextureView or a SurfaceView render).
 */
public interface VideoRender {

    View getRenderView();

    void updateAspectRatio(AspectRatio aspectRatio);

    void updateVideoSize(int videoWidth, int videoHeight);

    void release();
}
