package util.grid.core.anim;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Animator2 {

    void setCellSize(int a0);
}
