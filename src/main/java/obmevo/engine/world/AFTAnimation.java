package obmevo.engine.world;

/**
 * An animation of a model, played in the order its sequence gives.
 */
public class AFTAnimation {

    private AFTAnimationSequence sequence;

    public void setSequence(AFTAnimationSequence sequence) {
        this.sequence = sequence;
    }

    int next(int frame, int frame_count) {
        return sequence.next(frame, frame_count);
    }

    /**
     * The order in which a model's frames play: all of them in order, over and over.
     */
    public class AFTAnimationSequence {

        int next(int frame, int frame_count) {
            return (frame + 1) % frame_count;
        }
    }
}
