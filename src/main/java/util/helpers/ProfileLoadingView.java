package util.helpers;

/**
 * Told which button of a line A message the user pressed: the dialog's button and its place.
 */
public interface ProfileLoadingView {
    void onButtonClick(int which, int position);
}
