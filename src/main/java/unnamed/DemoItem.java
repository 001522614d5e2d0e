package unnamed;

/** A row of the demo menu: the screen it opens and its label. */
public final class DemoItem {
    public final DemoScreen key;
    public final String title;

    public DemoItem(DemoScreen key, String title) {
        this.key = key;
        this.title = title;
    }
}
