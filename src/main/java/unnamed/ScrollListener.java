package unnamed;

import com.zentatix.lib.privacy.models.TCScrollView;

/**
 * Told when a privacy center text has been scrolled to its end.
 */
public interface ScrollListener {
    void onScrollEnd(TCScrollView scrollView);
}
