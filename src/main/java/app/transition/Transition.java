package app.transition;

/**
 * Each implementation delivers its request's result to its target when run.
 */
public interface Transition {
    /**
     * Perform the transition.
     */
    void run();
}
