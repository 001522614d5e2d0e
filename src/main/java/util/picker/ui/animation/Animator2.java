package util.picker.ui.animation;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Animator2 {
}
