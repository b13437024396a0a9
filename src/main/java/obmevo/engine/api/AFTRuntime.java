package obmevo.engine.api;

import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the engine and the game: screen size, font, mouse position, held keys and the
 * length of the last frame.
 */
public class AFTRuntime {

    public static int screen_width;
    public static int screen_height;
    public static Font game_font;
    public static Point mouse_pos = new Point();
    /** Key codes of the keys held now. */
    public static List<Integer> keychain = new ArrayList<>();
    /** Milliseconds the last engine frame took. */
    public static long frametime;

    public static boolean keyPressed(int code) {
        return keychain.contains(code);
    }
}
