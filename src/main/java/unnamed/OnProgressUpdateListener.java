/*
 * Single callback carrying position, duration and buffered percentage for progress display.
 */
package unnamed;

/**
 * Playback progress, once a second while playing, for the covers that implement this.
 */
public interface OnProgressUpdateListener {

    void onProgressUpdate(int position, int duration, int bufferPercentage);
}
