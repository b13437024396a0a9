/*
 * Launches the demo: main sizes a fixed-size frame from the command-line arguments, hides the
 * cursor, then adds a DemoCanvas, packs the frame around it and starts the canvas. With no
 * arguments the size is 640x480, "fullscreen" takes the default screen's size, and anything else
 * is read as width then height. The frame listens to its own window events, and only the closed
 * event does anything.
 */
package obmevo.demo;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class AfterEngine2DemoSE extends JFrame implements WindowListener {
    private DemoCanvas canvas;

    public static void main(String[] args) {
        AfterEngine2DemoSE demo = new AfterEngine2DemoSE();
        demo.addWindowListener(demo);
        demo.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        demo.setTitle("After Engine 2 Demo");
        demo.setLayout(new BorderLayout());
        demo.setResizable(false);
        demo.setLocationRelativeTo(null);
        demo.setIgnoreRepaint(true);
        demo.getRootPane().setDoubleBuffered(false);
        int w, h;
        // The branch is chosen by the first argument alone, so in "fullscreen 800 600" the extra
        // numbers are ignored.
        if (args.length == 0) {
            w = 640;
            h = 480;
        } else if (args[0].equals("fullscreen")) {
            demo.setUndecorated(true);
            demo.setExtendedState(demo.getExtendedState() | JFrame.MAXIMIZED_BOTH);
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(demo);
            w = demo.getToolkit().getScreenSize().width;
            h = demo.getToolkit().getScreenSize().height;
        } else {
            // A non-numeric value makes parseInt throw NumberFormatException, and a lone width
            // with no height throws ArrayIndexOutOfBoundsException.
            w = Integer.parseInt(args[0]);
            h = Integer.parseInt(args[1]);
        }
        Toolkit t = demo.getToolkit();
        // Centres the requested size on the screen, replacing the placement from
        // setLocationRelativeTo; a 1920x1080 screen with 640x480 gives (960-320, 540-240) = (640,
        // 300).
        demo.setLocation(t.getScreenSize().width / 2 - w / 2, t.getScreenSize().height / 2 - h / 2);
        // hide the system cursor with a blank 1x1 image
        demo.setCursor(t.createCustomCursor(
                new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), new Point(), null));
        demo.setVisible(true);
        demo.canvas = new DemoCanvas(w, h);
        demo.add(demo.canvas);
        demo.pack();
        // Runs after pack so the canvas already sits in a displayed frame when its render loop
        // first asks for a buffer strategy.
        demo.canvas.start();
    }

    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosing(WindowEvent e) {
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // Releases the frame's native screen resources once the window reports it has closed.
        dispose();
    }

    @Override
    public void windowIconified(WindowEvent e) {
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    @Override
    public void windowActivated(WindowEvent e) {
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
    }
}
