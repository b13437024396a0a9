package obmevo.engine.api;

import java.awt.event.KeyEvent;

/**
 * Key codes that move a controllable object: the arrow keys.
 */
public interface AFTControllable {

    int MOVE_UP = KeyEvent.VK_UP;
    int MOVE_DOWN = KeyEvent.VK_DOWN;
    int MOVE_LEFT = KeyEvent.VK_LEFT;
    int MOVE_RIGHT = KeyEvent.VK_RIGHT;
}
