package app.progress;

/**
 * Type returned by SmoothCircularProgressView.getProgressAnimationListener; it has no members.
 */
public interface ProgressAnimationListener {
}
