package obmevo.engine.world;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The game world: the objects of its current location, seen through a camera.
 */
public class AFTWorld {

    /** Objects of the current location. */
    List<AFTPointMapObject> location;
    private AFTCamera camera;

    public void createDefaultLocation() {
        location = new ArrayList<>();
    }

    public void addObject(AFTPointMapObject object) {
        location.add(object);
        object.world = this;
        object.spawn();
    }

    public void setCamera(AFTCamera camera) {
        this.camera = camera;
    }

    /**
     * Lets each object think, then clears the camera's view and draws each visible object's
     * current model frame, turned by its angle about its box's centre.
     */
    public void frame(Graphics2D g) {
        for (AFTPointMapObject object : location) {
            object.think();
        }
        AffineTransform screen = g.getTransform();
        g.clearRect(0, 0, camera.view.width, camera.view.height);
        g.translate(-camera.view.x, -camera.view.y);
        AffineTransform view = g.getTransform();
        for (AFTPointMapObject object : location) {
            if (object.visible) {
                Rectangle2D box = object.getBBOX();
                g.rotate(Math.toRadians(object.angle), box.getCenterX(), box.getCenterY());
                g.drawImage(object.model.getFrame(), Math.round(object.world_x), Math.round(object.world_y), null);
                g.setTransform(view);
                object.draw(g);
            }
        }
        g.setTransform(screen);
    }
}
