/*
 * Builds a sheet of three 10-pixel frames and checks that playAnimation cycles through them,
 * wrapping back to the first.
 */
package obmevo.engine.world;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AFTModelTest {

    @Test
    void playAnimationStepsThroughTheFramesOverAndOver() {
        BufferedImage sheet = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 10; y++) {
                // x / 10 + 1 marks each frame with its index plus one, so columns 0 to 9 get 1.
                sheet.setRGB(x, y, x / 10 + 1);
            }
        }
        AFTModel model = new AFTModel(sheet, 10, 10);
        AFTAnimation animation = new AFTAnimation();
        animation.setSequence(animation.new AFTAnimationSequence());
        model.setAnimation(animation);
        int[] shown = new int[5];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = model.getFrame().getRGB(5, 5) & 0xffffff;
            model.playAnimation();
        }
        // The fourth read wraps, because (2 + 1) % 3 is 0.
        assertEquals("[1, 2, 3, 1, 2]", java.util.Arrays.toString(shown));
    }
}
