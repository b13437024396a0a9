/*
 * Base NPC type on AFTPointMapObject: it holds a type code from the NPC_* constants, score, money,
 * a run coefficient and a search radius. think just calls runAI, and walk, run, stay, attack and
 * draw are empty hooks that subclasses override.
 */
package obmevo.demo.game.npc;

import obmevo.engine.world.AFTPointMapObject;
import obmevo.engine.world.AFTWorld;

import java.awt.Graphics2D;

public class Monster extends AFTPointMapObject {

    public static final byte NPC_HERO = 0;
    public static final byte NPC_MONSTER = 1;
    public static final byte NPC_FRIEND = 2;
    public static final byte NPC_ENEMY = 3;
    public static final byte NPC_INDIFFERENT = 4;
    
    public byte type;
    public float run_coef = 2.5f;
    public int score = 0;
    public int money = 0;
    protected float search_radius;
    
    public void runAI() {}

    public void think() {
        runAI();
    }

    protected void walk() {
    }

    protected void run() {
    }

    protected void stay() {
    }

    public void attack(AFTWorld world) {
    }
    
    /**
     * Tests a square box with strict bounds: with radius 50 at (100,100), an object at (149,100)
     * is seen but one at (150,100) is not. With search_radius still at its default 0, nothing is
     * ever visible.
     */
    protected boolean checkVisibilityOf(AFTPointMapObject obj) {
        return obj.world_x > world_x - search_radius
                && obj.world_x < world_x + search_radius
                && obj.world_y > world_y - search_radius
                && obj.world_y < world_y + search_radius;
    }

    public void draw(Graphics2D g) {
    }
}
