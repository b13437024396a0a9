package obmevo.engine;

import obmevo.engine.api.AFTRuntime;
import obmevo.engine.world.AFTWorld;

import java.awt.Graphics2D;

/**
 * Runs a world frame by frame. Its state is -1 before create, 0 once created, 1 once started
 * and 2 once stopped.
 */
public class AFTEngine {

    private AFTWorld world;
    private int state = -1;
    private long last_frame;

    public void create(AFTWorld world) {
        this.world = world;
        state = 0;
    }

    public void start() {
        last_frame = System.currentTimeMillis();
        state = 1;
    }

    public int getState() {
        return state;
    }

    /**
     * Measures the time since the previous frame into AFTRuntime.frametime, then has the world
     * think and draw.
     */
    public void frame(Graphics2D g) {
        long now = System.currentTimeMillis();
        AFTRuntime.frametime = now - last_frame;
        last_frame = now;
        world.frame(g);
    }
}
