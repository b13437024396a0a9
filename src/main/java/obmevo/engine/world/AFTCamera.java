package obmevo.engine.world;

import java.awt.Rectangle;

/**
 * The part of the world shown on screen; the world is drawn shifted by its corner.
 */
public class AFTCamera {

    public Rectangle view;

    public AFTCamera(Rectangle view) {
        this.view = view;
    }
}
