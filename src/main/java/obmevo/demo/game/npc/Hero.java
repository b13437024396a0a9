/*
 * Hero is the keyboard-driven player NPC: spawn sets its stats, a 128x128 animated model from
 * npc/hero.png and a start position of (100,100). runAI turns held direction keys into a speed
 * vector scaled by frametime and sets state 1, or state 0 when no direction key is held. think
 * first calls runAI through Monster.think, then dispatches on that state to walk or stay. Both aim
 * the hero at the mouse; walk plays the animation and moves by the speed vector, while stay only
 * rotates.
 */
package obmevo.demo.game.npc;

import obmevo.engine.api.AFTControllable;
import obmevo.engine.api.AFTRuntime;
import obmevo.engine.utils.AFTMathUtils;
import obmevo.engine.utils.AFTResourceUtils;
import obmevo.engine.world.AFTAnimation;
import obmevo.engine.world.AFTModel;
import obmevo.engine.world.AFTPointMapObject;

public class Hero extends Monster {

    public AFTAnimation anim_walk;

    public void spawn() {
        type = NPC_HERO;
        movetype = 1;
        life = 1;
        protection = 1;
        speed = 1;
        solid = true;
        visible = true;
        // Zeroing both components means a freshly spawned hero has no stale motion.
        current_speed[X] = current_speed[Y] = 0;
        angle = 0;
        anim_walk = new AFTAnimation();
        anim_walk.setSequence(anim_walk.new AFTAnimationSequence());
        model = new AFTModel(AFTResourceUtils.load_image("npc/hero.png"), 128, 128);
        model.setAnimation(anim_walk);
        setWorldPosition(100, 100, 0);
        setModel(model);
        // The hero begins in state 0, so its first think runs stay.
        setState((byte) 0);
    }

    @Override
    public void runAI() {
        // Each component is speed times frametime; with speed 1 and a frametime of 16 this sets Y
        // to -16, negative being upward.
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_UP)) {
            current_speed[X] = 0;
            current_speed[Y] = -speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_DOWN)) {
            current_speed[X] = 0;
            current_speed[Y] = speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_LEFT)) {
            current_speed[X] = -speed * AFTRuntime.frametime;
            current_speed[Y] = 0;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_RIGHT)) {
            current_speed[X] = speed * AFTRuntime.frametime;
            current_speed[Y] = 0;
            setState((byte) 1);
        }
        // Later checks overwrite earlier ones: holding Up and Right first yields (16, 0) from the
        // Right check, then this diagonal check replaces it with (16, -16). With Up and Down both
        // held, Down wins because it is checked later.
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_RIGHT) && AFTRuntime.keyPressed(AFTControllable.MOVE_UP)) {
            current_speed[X] = speed * AFTRuntime.frametime;
            current_speed[Y] = -speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_RIGHT) && AFTRuntime.keyPressed(AFTControllable.MOVE_DOWN)) {
            current_speed[X] = speed * AFTRuntime.frametime;
            current_speed[Y] = speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_LEFT) && AFTRuntime.keyPressed(AFTControllable.MOVE_UP)) {
            current_speed[X] = -speed * AFTRuntime.frametime;
            current_speed[Y] = -speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        if (AFTRuntime.keyPressed(AFTControllable.MOVE_LEFT) && AFTRuntime.keyPressed(AFTControllable.MOVE_DOWN)) {
            current_speed[X] = -speed * AFTRuntime.frametime;
            current_speed[Y] = speed * AFTRuntime.frametime;
            setState((byte) 1);
        }
        // State returns to 0 when no direction key is held, whatever other keys are.
        if (!AFTRuntime.keyPressed(AFTControllable.MOVE_UP) && !AFTRuntime.keyPressed(AFTControllable.MOVE_DOWN)
                && !AFTRuntime.keyPressed(AFTControllable.MOVE_LEFT) && !AFTRuntime.keyPressed(AFTControllable.MOVE_RIGHT)) {
            // current_speed keeps its last value here, but stay never moves the hero, so the
            // leftover vector has no effect.
            setState((byte) 0);
        }
    }

    @Override
    public void think() {
        // super.think runs runAI, so state is already set for this frame when the switch reads it;
        // any state other than 0 or 1 does nothing.
        super.think();
        switch (state) {
            case 0:
                stay();
                break;
            case 1:
                walk();
                break;
        }
    }

    @Override
    protected void walk() {
        // The angle runs from the centre of the bounding box to the mouse, y difference passed
        // first; at (100,100) with a 128x128 box the centre is (164,164), so a mouse at (200,164)
        // gives dy 0 and dx 36. Mouse coordinates are compared directly with world coordinates.
        angle = AFTMathUtils
                .angle(AFTRuntime.mouse_pos.y - (world_y + getBBOX().getBounds().height / 2),
                        AFTRuntime.mouse_pos.x - (world_x + getBBOX().getBounds().width / 2));
        // walk updates angle but does not call rotateObject, unlike stay.
        model.playAnimation();
        moveObject(current_speed[X], current_speed[Y], 0);
    }

    @Override
    protected void stay() {
        angle = AFTMathUtils
                .angle(AFTRuntime.mouse_pos.y - (world_y + getBBOX().getBounds().height / 2),
                        AFTRuntime.mouse_pos.x - (world_x + getBBOX().getBounds().width / 2));
        rotateObject(angle);
    }

    /**
     * Only solid objects set collides; non-solid ones are ignored, and nothing here clears the
     * flag again.
     */
    public void touch(AFTPointMapObject obj) {
        if(obj.solid) {
            collides = true;
        }
    }
}
