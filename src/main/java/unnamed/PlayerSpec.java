/*
 * Immutable value that PlayerManager stores under its id: the decoder's id, the class that plays,
 * and a description.
 */
package unnamed;

/**
 * One registered decoder: its id (PlayerConfig.TYPE_*), the class that plays and a description.
 */
public class PlayerSpec {

    public final int id;
    /**
     * A fully qualified class name; for id 0 it is the name of SysMediaPlayer.
     */
    public final String className;
    public final String desc;

    public PlayerSpec(int id, String className, String desc) {
        this.id = id;
        this.className = className;
        this.desc = desc;
    }
}
