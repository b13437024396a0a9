/*
 * Reads game images from res/images relative to the working directory and wraps a read failure in
 * an UncheckedIOException that names the file.
 */
package obmevo.engine.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Game resources, read from folders relative to the working directory.
 */
public class AFTResourceUtils {

    public static String fonts_dir = "res/fonts/";

    public static BufferedImage load_image(String name) {
        File file = new File("res/images/", name);
        try {
            // ImageIO.read returns null, without throwing, when no installed reader accepts the
            // file.
            return ImageIO.read(file);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot read image " + file, ex);
        }
    }
}
