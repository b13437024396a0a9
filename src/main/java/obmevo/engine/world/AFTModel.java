package obmevo.engine.world;

import java.awt.image.BufferedImage;

/**
 * Look of an object: an image sheet cut into frames of one size, left to right. The current
 * frame is the one drawn.
 */
public class AFTModel {

    final BufferedImage[] frames;
    final int frame_width;
    final int frame_height;
    int frame = 0;
    private AFTAnimation animation;

    public AFTModel(BufferedImage image, int frame_width, int frame_height) {
        this.frame_width = frame_width;
        this.frame_height = frame_height;
        frames = new BufferedImage[image.getWidth() / frame_width];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = image.getSubimage(i * frame_width, 0, frame_width, frame_height);
        }
    }

    public void setAnimation(AFTAnimation animation) {
        this.animation = animation;
    }

    /**
     * Steps to the animation's next frame.
     */
    public void playAnimation() {
        frame = animation.next(frame, frames.length);
    }

    BufferedImage getFrame() {
        return frames[frame];
    }
}
