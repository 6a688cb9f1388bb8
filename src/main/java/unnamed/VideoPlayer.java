/*
 * Declares what a player implementation must provide: setting a DataSource; transport controls
 * such as start, pause, resume, seekTo and stop; output settings like volume, speed, looping,
 * render type and aspect ratio; and queries for position, duration, buffering, state and the
 * render.
 */
package unnamed;

public interface VideoPlayer {

    void setDataSource(DataSource dataSource);

    void start();

    void start(int position);

    void pause();

    boolean isPlaying();

    void resume();

    boolean isPrepared();

    int getCurrentPosition();

    void seekTo(int time);

    void setVolume(float v1, float v2);

    void setLooping(boolean isLooping);

    void setRenderType(int type);

    void setSpeed(float speed);

    boolean hasFeature(int feature);

    int getDuration();

    int getBufferPercentage();

    int getState();

    void stop();

    void release();

    void setAspectRatio(AspectRatio aspectRatio);

    int getAudioSessionId();

    VideoRender getRender();
}
