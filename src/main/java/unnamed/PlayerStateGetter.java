/*
 * Gives covers a read path to the player's progress and state, with no way to change the player.
 */
package unnamed;

/**
 * Read-only state of the player that the covers may ask for.
 */
public interface PlayerStateGetter {

    int getState();

    boolean isBuffering();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();
}
