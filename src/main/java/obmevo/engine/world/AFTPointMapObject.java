package obmevo.engine.world;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * An object placed at a point of the world. Its hooks do nothing here; the world calls spawn()
 * when the object is added, think() each frame and draw(g) after drawing its model.
 */
public class AFTPointMapObject {

    /** Indexes of current_speed. */
    public static final int X = 0;
    public static final int Y = 1;

    public float world_x;
    public float world_y;
    public float world_z;
    public byte movetype;
    public int life;
    public int protection;
    public float speed;
    public boolean solid;
    public boolean visible;
    public float[] current_speed = new float[2];
    /** Direction the object is drawn turned to, in degrees. */
    public double angle;
    public AFTModel model;
    public byte state;
    /** Set by touch(other) when the other object blocks a move. */
    public boolean collides;
    protected AFTWorld world;

    public void setWorldPosition(float x, float y, float z) {
        world_x = x;
        world_y = y;
        world_z = z;
    }

    public void setModel(AFTModel model) {
        this.model = model;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * The box of one model frame at the world position.
     */
    public Rectangle2D getBBOX() {
        return new Rectangle2D.Float(world_x, world_y, model.frame_width, model.frame_height);
    }

    public void rotateObject(double angle) {
        this.angle = angle;
    }

    /**
     * Moves by the offset, touching each other object whose box then meets this one's, and moves
     * back if one of them set collides.
     */
    public void moveObject(float dx, float dy, float dz) {
        collides = false;
        setWorldPosition(world_x + dx, world_y + dy, world_z + dz);
        Rectangle2D box = getBBOX();
        for (AFTPointMapObject other : world.location) {
            if (other != this && other.getBBOX().intersects(box)) {
                touch(other);
            }
        }
        if (collides) {
            setWorldPosition(world_x - dx, world_y - dy, world_z - dz);
        }
    }

    public void spawn() {
    }

    public void think() {
    }

    public void touch(AFTPointMapObject other) {
    }

    public void draw(Graphics2D g) {
    }
}
