/*
 * Lets an implementer expose its PlayerStateGetter through getHost.
 */
package unnamed;

public interface PresenterHost {

    PlayerStateGetter getHost();
}
