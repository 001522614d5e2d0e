package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TextPresenter {
    public Object binding;
    public unnamed.TextPresenter.Listener listener;
    public Object tracker;
    public Object views;

    public TextPresenter(unnamed.IdInfosInputFragment a0) {}

    public void refresh() {
    }

    public interface Listener {
    }
}
