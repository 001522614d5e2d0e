package unnamed;

import java.util.List;

/**
 * The granted consent: category ids and vendor ids.
 */
public final class CategoryHolder {
    public List<String> categories;
    public List<String> vendors;
}
