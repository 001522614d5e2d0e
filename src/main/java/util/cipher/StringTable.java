package util.cipher;

/**
 * Written from its callers in util: only the members they use.
 */
public class StringTable {

    public Object columnCountTooLargeMessage() {
        return null;
    }

    public Object columnCountTooSmallMessage() {
        return null;
    }

    public Object columnsTooFewMessage() {
        return null;
    }

    public Object endLabelTextSizeTooLargeMessage() {
        return null;
    }

    public Object endLabelTooLongMessage() {
        return null;
    }

    public Object expandedModeUnsupportedMessage() {
        return null;
    }

    public Object getHorizontalOnlyMessage() {
        return null;
    }

    public Object getInvalidOrientationMessage() {
        return null;
    }

    public String getName() {
        return "";
    }

    public Object getOrientationLockedMessage() {
        return null;
    }

    public Object getUnsupportedModeMessage() {
        return null;
    }

    public Object indexOutOfRangeMessage() {
        return null;
    }

    public Object insetExceedsRadiusMessage() {
        return null;
    }

    public Object insetRadiusMismatchMessage() {
        return null;
    }

    public Object invalidColumnsMessage() {
        return null;
    }

    public Object invalidCornerRadiusMessage() {
        return null;
    }

    public Object invalidDurationMessage() {
        return null;
    }

    public Object invalidFadeWidthMessage() {
        return null;
    }

    public Object invalidFlashColorMessage() {
        return null;
    }

    public Object invalidFlashDurationMessage() {
        return null;
    }

    public Object invalidFractionMessage() {
        return null;
    }

    public Object invalidGravityMessage() {
        return null;
    }

    public Object invalidHeightRatioMessage() {
        return null;
    }

    public Object invalidIndicatorScaleMessage() {
        return null;
    }

    public Object invalidIndicatorStrokeMessage() {
        return null;
    }

    public Object invalidInputLengthMessage() {
        return null;
    }

    public Object invalidInsetMessage() {
        return null;
    }

    public Object invalidLineSpacingMessage() {
        return null;
    }

    public Object invalidRowMessage() {
        return null;
    }

    public Object invalidRowsMessage() {
        return null;
    }

    public Object invalidWidthRatioMessage() {
        return null;
    }

    public boolean isValid() {
        return false;
    }

    public Object minTextSizeOverLimitMessage() {
        return null;
    }

    public Object minTextSizeTooLargeMessage() {
        return null;
    }

    public Object nullAlignmentMessage() {
        return null;
    }

    public Object nullTextMessage() {
        return null;
    }

    public void refresh() {
    }

    public Object rowCountTooLargeMessage() {
        return null;
    }

    public Object rowCountTooSmallMessage() {
        return null;
    }

    public Object rowsRequiredMessage() {
        return null;
    }

    public Object scrollWithMultipleRowsMessage() {
        return null;
    }

    public Object scrollWithStackMessage() {
        return null;
    }

    public Object selectableRequiresCenteredMessage() {
        return null;
    }

    public Object startLabelTextSizeTooLargeMessage() {
        return null;
    }

    public Object startLabelTooLongMessage() {
        return null;
    }

    public Object subtitleTextSizeTooLargeMessage() {
        return null;
    }

    public Object textSizeTooLargeMessage() {
        return null;
    }

    public Object titleTextSizeTooLargeMessage() {
        return null;
    }

    public Object titleTextSizeTooSmallMessage() {
        return null;
    }

    public Object valueTooSmallMessage() {
        return null;
    }
}
