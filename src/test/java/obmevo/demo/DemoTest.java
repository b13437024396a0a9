/*
 * Drives the demo through whole engine frames drawn into an off-screen 640x480 image, checking the
 * hero's position, state, angle and pixels against the keys and mouse position held in AFTRuntime.
 * Each test gets a fresh world holding only the hero, a camera over the whole image and an engine
 * started just before the test runs. Because keychain and mouse_pos are static and outlive each
 * test, the setup resets them first.
 */
package obmevo.demo;

import obmevo.demo.game.npc.Hero;
import obmevo.demo.game.npc.Monster;
import obmevo.engine.AFTEngine;
import obmevo.engine.api.AFTControllable;
import obmevo.engine.api.AFTRuntime;
import obmevo.engine.utils.AFTResourceUtils;
import obmevo.engine.world.AFTCamera;
import obmevo.engine.world.AFTModel;
import obmevo.engine.world.AFTWorld;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The demo's jobs, with the engine joined as DemoCanvas.createEngine joins it.
 */
class DemoTest {

    private final BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    private AFTWorld world;
    private Hero hero;
    private AFTEngine engine;

    @BeforeEach
    void createEngine() {
        AFTRuntime.keychain.clear();
        // (0, 164) is level with the hero's box centre (164, 164), so facing it turns the square
        // 180 degrees and leaves its pixels where heroIsDrawnAtHisStart expects them.
        AFTRuntime.mouse_pos.setLocation(0, 164);
        world = new AFTWorld();
        world.createDefaultLocation();
        hero = new Hero();
        world.addObject(hero);
        world.setCamera(new AFTCamera(new Rectangle(0, 0, 640, 480)));
        engine = new AFTEngine();
        engine.create(world);
        engine.start();
    }

    private void frame() throws InterruptedException {
        // Sleeping makes frametime, the milliseconds since start or the previous frame, at least
        // 5, so a step moves the hero by a visible amount.
        Thread.sleep(5);
        Graphics2D g = screen.createGraphics();
        // clearRect fills with the background colour, so unpainted pixels read as 0.
        g.setBackground(Color.BLACK);
        engine.frame(g);
        g.dispose();
    }

    private int pixel(int x, int y) {
        // getRGB includes the alpha byte, which the mask drops before comparing.
        return screen.getRGB(x, y) & 0xffffff;
    }

    @Test
    void heroIsDrawnAtHisStart() throws InterruptedException {
        frame();
        // The 128-pixel frame starts at x 100, so columns 100 and 227 are its edges and 99 and 228
        // lie just outside.
        assertEquals(0xd0d0d0, pixel(100, 164));
        assertEquals(0xd0d0d0, pixel(227, 164));
        assertEquals(0, pixel(99, 164));
        assertEquals(0, pixel(228, 164));
    }

    @Test
    void arrowKeysWalkTheHeroAtSpeedTimesFrametime() throws InterruptedException {
        AFTRuntime.keychain.add(AFTControllable.MOVE_LEFT);
        frame();
        assertEquals(1, hero.state);
        // The expected step equals frametime, so the hero moves one pixel per millisecond.
        assertEquals(100 - AFTRuntime.frametime, hero.world_x);
        assertEquals(100, hero.world_y);
        float x = hero.world_x;
        AFTRuntime.keychain.add(AFTControllable.MOVE_DOWN);
        // With two arrows held, each axis moves by a full frametime.
        frame();
        assertEquals(x - AFTRuntime.frametime, hero.world_x);
        assertEquals(100 + AFTRuntime.frametime, hero.world_y);
        AFTRuntime.keychain.clear();
        frame();
        assertEquals(0, hero.state);
    }

    @Test
    void heroStopsWhenTheArrowKeyIsReleasedWhileAnotherKeyIsHeld() throws InterruptedException {
        AFTRuntime.keychain.add(AFTControllable.MOVE_RIGHT);
        AFTRuntime.keychain.add(KeyEvent.VK_SPACE);
        // Space stays held after the arrow is released, so a key that is not an arrow must not
        // keep the hero walking.
        frame();
        AFTRuntime.keychain.remove(Integer.valueOf(AFTControllable.MOVE_RIGHT));
        frame();
        assertEquals(0, hero.state);
        float x = hero.world_x;
        frame();
        frame();
        assertEquals(x, hero.world_x);
    }

    @Test
    void heroFacesTheMouseStandingOrWalking() throws InterruptedException {
        AFTRuntime.mouse_pos.setLocation(464, 464);
        frame();
        // The mouse is 300 right and 300 down from the centre (164, 164), and atan2(300, 300)
        // gives 45 degrees.
        assertEquals(45, hero.angle, 1e-9);
        // Turned by 45 degrees, the square leaves its box's corners empty.
        assertEquals(0, pixel(102, 102));
        assertEquals(0xd0d0d0, pixel(164, 164));
        AFTRuntime.mouse_pos.setLocation(164, 0);
        AFTRuntime.keychain.add(AFTControllable.MOVE_RIGHT);
        frame();
        // (164, 0) is straight above the centre, and with y growing downwards that is -90.
        assertEquals(-90, hero.angle, 1e-9);
    }

    @Test
    void onlyASolidObjectStopsTheHero() throws InterruptedException {
        Monster wall = new Monster();
        wall.setModel(new AFTModel(AFTResourceUtils.load_image("npc/hero.png"), 128, 128));
        // The hero's box spans x 100 to 228, so a step of at least 5 pixels makes it meet the
        // wall's box at 230.
        wall.setWorldPosition(230, 100, 0);
        world.addObject(wall);
        AFTRuntime.keychain.add(AFTControllable.MOVE_RIGHT);
        wall.solid = true;
        frame();
        // The blocking touch sets collides, and moveObject steps back to 100.
        assertEquals(100, hero.world_x);
        wall.solid = false;
        frame();
        assertEquals(100 + AFTRuntime.frametime, hero.world_x);
    }

    @Test
    void aHeldKeyIsStoredOnceAndRemovedByValue() {
        DemoCanvas canvas = new DemoCanvas(640, 480);
        // A second press of a held key stores nothing new, and releasing the unheld down key
        // changes nothing.
        canvas.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT));
        canvas.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT));
        canvas.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_UP));
        assertEquals(List.of(KeyEvent.VK_RIGHT, KeyEvent.VK_UP), AFTRuntime.keychain);
        canvas.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_RIGHT));
        canvas.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN));
        assertEquals(List.of(KeyEvent.VK_UP), AFTRuntime.keychain);
    }

    private static KeyEvent key(int id, int code) {
        return new KeyEvent(new java.awt.Canvas(), id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
    }
}
