/*
 * Shows, dismisses and reports a popup, exposing its list view.
 */
package unnamed;

public interface PopupController {

    boolean isShowing();

    void show();

    void dismiss();

    PopupListView getContentView();
}
