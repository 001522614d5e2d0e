/*
 * Page-change callback that overrides nothing, keeping the inherited no-op callbacks.
 */
package unnamed;

public final class ViewPagerSavedState extends ViewPager2.OnPageChangeCallback {
}
