package unnamed;

import java.util.List;

/** A group of the demo menu: its title and its rows, in the order shown. */
public final class DemoSection {
    public final String title;
    public final List<DemoItem> items;

    public DemoSection(String title, List<DemoItem> items) {
        this.title = title;
        this.items = items;
    }
}
