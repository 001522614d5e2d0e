package util.sdk.secure.config;

/**
 * The secure pinpad's settings: one shared instance that the pinpad fills and its view reads.
 * Written from its callers in util: only the members they use.
 */
public class PinpadConfig {
    private static PinpadConfig instance;

    private java.util.List<Character> characters = new java.util.ArrayList<>();
    private int disabledGradientStart;
    private int disabledGradientEnd;
    private int normalGradientStart;
    private int normalGradientEnd;
    private int selectedGradientStart;
    private int selectedGradientEnd;
    private int minimumInputLength;
    private int maximumInputLength;
    private boolean doubleInput;
    private int backgroundColor;
    private int buttonSpacing;
    private int characterColorNormal;
    private int characterColorSelected;
    private double dialogHeightRatio;
    private double dialogWidthRatio;
    private boolean fullScreen;
    private float keypadHeight;
    private float keypadWidth;
    private int labelTextColor;
    private int numberOfColumns;
    private int numberOfRows;
    private util.token.config.DisplayMode okMode;
    private long randomSeed;
    private boolean scrambled;
    private String textLabel;
    private String secondTextLabel;
    private int textBorderFocusColor;
    private int textBorderUnfocusColor;
    private boolean visibleButtonPress;

    public static synchronized util.sdk.secure.config.PinpadConfig getInstance() {
        if (instance == null) {
            instance = new PinpadConfig();
        }
        return instance;
    }

    public static synchronized void releaseInstance() {
        instance = null;
    }

    public java.util.List<Character> getCharacters() {
        return characters;
    }

    @SuppressWarnings("unchecked")
    public void setCharacters(Object a0) {
        characters = new java.util.ArrayList<>((java.util.List<Character>) a0);
    }

    public int getDisabledGradientEnd() {
        return disabledGradientEnd;
    }

    public int getDisabledGradientStart() {
        return disabledGradientStart;
    }

    public int getNormalGradientEnd() {
        return normalGradientEnd;
    }

    public int getNormalGradientStart() {
        return normalGradientStart;
    }

    public int getSelectedGradientEnd() {
        return selectedGradientEnd;
    }

    public int getSelectedGradientStart() {
        return selectedGradientStart;
    }

    public void setDisabledGradient(int a0, int a1) {
        disabledGradientStart = a0;
        disabledGradientEnd = a1;
    }

    public void setNormalGradient(int a0, int a1) {
        normalGradientStart = a0;
        normalGradientEnd = a1;
    }

    public void setSelectedGradient(int a0, int a1) {
        selectedGradientStart = a0;
        selectedGradientEnd = a1;
    }

    public int getMaximumInputLength() {
        return maximumInputLength;
    }

    public void setMaximumInputLength(int a0) {
        maximumInputLength = a0;
    }

    public int getMinimumInputLength() {
        return minimumInputLength;
    }

    public void setMinimumInputLength(int a0) {
        minimumInputLength = a0;
    }

    public boolean hasSecondInput() {
        return doubleInput;
    }

    public void setDoubleInput(boolean a0) {
        doubleInput = a0;
    }

    public void setBackgroundColor(int a0) {
        backgroundColor = a0;
    }

    public void setButtonSpacing(int a0) {
        buttonSpacing = a0;
    }

    public void setCharacterColorNormal(int a0) {
        characterColorNormal = a0;
    }

    public void setCharacterColorSelected(int a0) {
        characterColorSelected = a0;
    }

    public void setDialogHeightRatio(double a0) {
        dialogHeightRatio = a0;
    }

    public void setDialogWidthRatio(double a0) {
        dialogWidthRatio = a0;
    }

    public void setFullScreen(boolean a0) {
        fullScreen = a0;
    }

    public void setKeypadHeight(float a0) {
        keypadHeight = a0;
    }

    public void setKeypadWidth(float a0) {
        keypadWidth = a0;
    }

    public void setLabelTextColor(int a0) {
        labelTextColor = a0;
    }

    public void setNumberOfColumns(int a0) {
        numberOfColumns = a0;
    }

    public void setNumberOfRows(int a0) {
        numberOfRows = a0;
    }

    public void setOkMode(util.token.config.DisplayMode a0) {
        okMode = a0;
    }

    public void setRandomSeed(long a0) {
        randomSeed = a0;
    }

    public void setScrambled(boolean a0) {
        scrambled = a0;
    }

    public void setSecondTextLabel(String a0) {
        secondTextLabel = a0;
    }

    public void setTextLabel(String a0) {
        textLabel = a0;
    }

    public void setTextBorderFocusColor(int a0) {
        textBorderFocusColor = a0;
    }

    public void setTextBorderUnfocusColor(int a0) {
        textBorderUnfocusColor = a0;
    }

    public void setVisibleButtonPress(boolean a0) {
        visibleButtonPress = a0;
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public util.token.config.DisplayMode getOkMode() {
        return okMode;
    }

    public long getRandomSeed() {
        return randomSeed;
    }

    public boolean isScrambled() {
        return scrambled;
    }

    public boolean isVisibleButtonPress() {
        return visibleButtonPress;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getButtonSpacing() {
        return buttonSpacing;
    }

    public int getCharacterColorNormal() {
        return characterColorNormal;
    }

    public int getCharacterColorSelected() {
        return characterColorSelected;
    }
}
