package util.sdk.secure.config;

/**
 * Written from its callers in util: only the members they use.
 */
public class PinpadConfig {

    public java.util.List<Character> getCharacters() {
        return null;
    }

    public int getDisabledGradientEnd() {
        return 0;
    }

    public int getDisabledGradientStart() {
        return 0;
    }

    public static util.sdk.secure.config.PinpadConfig getInstance() {
        return null;
    }

    public Object getMaximumInputLength() {
        return null;
    }

    public boolean getMinimumInputLength() {
        return false;
    }

    public int getNormalGradientEnd() {
        return 0;
    }

    public int getNormalGradientStart() {
        return 0;
    }

    public int getSelectedGradientEnd() {
        return 0;
    }

    public int getSelectedGradientStart() {
        return 0;
    }

    public boolean hasSecondInput() {
        return false;
    }

    public static void releaseInstance() {
    }

    public void setBackgroundColor(int a0) {
    }

    public void setButtonSpacing(int a0) {
    }

    public void setCharacterColorNormal(int a0) {
    }

    public void setCharacterColorSelected(int a0) {
    }

    public void setCharacters(Object a0) {
    }

    public void setDialogHeightRatio(double a0) {
    }

    public void setDialogWidthRatio(double a0) {
    }

    public void setDisabledGradient(int a0, int a1) {
    }

    public void setDoubleInput(boolean a0) {
    }

    public void setFullScreen(boolean a0) {
    }

    public void setKeypadHeight(float a0) {
    }

    public void setKeypadWidth(float a0) {
    }

    public void setLabelTextColor(int a0) {
    }

    public void setMaximumInputLength(int a0) {
    }

    public void setMinimumInputLength(int a0) {
    }

    public void setNormalGradient(int a0, int a1) {
    }

    public void setNumberOfColumns(int a0) {
    }

    public void setNumberOfRows(int a0) {
    }

    public void setOkMode(util.token.config.DisplayMode a0) {
    }

    public void setRandomSeed(long a0) {
    }

    public void setScrambled(boolean a0) {
    }

    public void setSecondTextLabel(String a0) {
    }

    public void setSelectedGradient(int a0, int a1) {
    }

    public void setTextBorderFocusColor(int a0) {
    }

    public void setTextBorderUnfocusColor(int a0) {
    }

    public void setTextLabel(String a0) {
    }

    public void setVisibleButtonPress(boolean a0) {
    }
}
