/*
 * Hosts the engine on an AWT Canvas: start() writes the screen size and font into the static
 * AFTRuntime, builds a world holding one Hero and a camera covering the screen, starts an
 * AFTEngine, then runs a render loop on a new thread. Each loop pass draws one frame through a
 * two-buffer BufferStrategy, handing drawing to the engine unless its state is -1. The mouse and
 * key listeners write straight into AFTRuntime's static mouse_pos and keychain, which Hero reads
 * through AFTRuntime, so input reaches game objects only through those statics.
 */
package obmevo.demo;

import obmevo.demo.game.npc.Hero;
import obmevo.engine.AFTEngine;
import obmevo.engine.api.AFTRuntime;
import obmevo.engine.utils.AFTResourceUtils;
import obmevo.engine.world.AFTCamera;
import obmevo.engine.world.AFTWorld;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferStrategy;
import java.io.File;
import java.io.IOException;

public class DemoCanvas extends Canvas implements Runnable, MouseListener, MouseMotionListener, KeyListener {

    /**
     * Assigned in createEngine before the render thread starts, and read by that thread on every
     * pass.
     */
    public AFTEngine engine;

    public DemoCanvas(int width, int height) {
        setFocusable(true);
        setPreferredSize(new Dimension(width, height));
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
    }

    public void start() {
        // The engine must exist before the thread starts, because run calls engine.getState() with
        // no null check.
        createEngine();
        new Thread(this).start();
    }

    private void createEngine() {
        AFTRuntime.screen_width = getPreferredSize().width;
        AFTRuntime.screen_height = getPreferredSize().height;
        try {
            // A missing or unreadable font file is silently ignored, leaving game_font at whatever
            // value it already held.
            AFTRuntime.game_font = Font.createFont(Font.TRUETYPE_FONT, new File(AFTResourceUtils.fonts_dir.concat("Casper_R.ttf")));
        } catch (FontFormatException | IOException ex) {
        }
        AFTWorld world = new AFTWorld();
        world.createDefaultLocation();
        world.addObject(new Hero());
        // The camera view starts at the origin and matches the canvas size, e.g. 0,0 to 640x480.
        world.setCamera(new AFTCamera(new Rectangle(0, 0,
                getPreferredSize().width, getPreferredSize().height)));
        engine = new AFTEngine();
        engine.create(world);
        engine.start();
    }

    @Override
    public void run() {
        // Repeats until the engine reports state 2, rendering once and then sleeping about a
        // millisecond per pass; an interrupt only cuts that sleep short and the loop carries on.
        while (engine.getState() != 2) {
            frame();
            try {
                Thread.sleep(1);
            } catch (InterruptedException ex) { }
        }
    }

    private void frame() {
        BufferStrategy bs = getBufferStrategy();
        // The first pass has no strategy yet, so it creates one with two buffers and draws
        // nothing, leaving the next pass to draw. Requesting focus here lets key events reach this
        // canvas's listener.
        if (bs == null) {
            requestFocus();
            createBufferStrategy(2);
            return;
        }
        Graphics2D g = (Graphics2D)bs.getDrawGraphics();
        g.setBackground(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        g.setClip(0, 0, getPreferredSize().width, getPreferredSize().height);
        // State -1 shows a red loading message on black instead of an engine frame.
        if (engine != null && engine.getState() != -1) {
            engine.frame(g);
        } else {
            g.setColor(Color.BLACK);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(Color.RED);
            g.drawString("LOADING ENGINE...", 10, 10);
        }
        // The graphics context is released before show, which copies the back buffer onto the
        // screen.
        g.dispose();
        bs.show();
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // Dragging updates the position too, so aiming follows the mouse while a button is held.
        AFTRuntime.mouse_pos.x = e.getX();
        AFTRuntime.mouse_pos.y = e.getY();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        AFTRuntime.mouse_pos.x = e.getX();
        AFTRuntime.mouse_pos.y = e.getY();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Escape ends the process at once, before the key is recorded.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            System.exit(0);
        }
        // Guarding with keyPressed keeps auto-repeat presses of a held key from adding its code
        // again, so the single removal in keyReleased clears it.
        if (!AFTRuntime.keyPressed(e.getKeyCode())) {
            AFTRuntime.keychain.add(e.getKeyCode());
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Looking up the index first matters: passing the int key code straight to remove would be
        // taken as a list position rather than a value.
        int index = AFTRuntime.keychain.indexOf(e.getKeyCode());
        if (index >= 0) {
            AFTRuntime.keychain.remove(index);
        }
    }
}
