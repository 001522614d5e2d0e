package util.styleable;

import fr.mivaro.idn.R;

/**
 * The attribute arrays the views of the other version lines read, with their attributes in the
 * order of the indices the views use.
 */
public final class StyleableIds {
    public static final int[] LINK = R.styleable.IdnOldLink;
    public static final int[] ONBOARDING_PAGE_BODY_VIEW = R.styleable.IdnOldOnboardingPageBodyView;
    public static final int[] SECRET_CODE_VIEW = R.styleable.IdnOldSecretCodeView;
    public static final int[] SERVICE_BOTTOM_SHEET_STEP_VIEW = R.styleable.IdnOldServiceBottomSheetStepView;
    public static final int[] SERVICE_USAGE_CARD = R.styleable.IdnOldServiceUsageCard;
    public static final int[] TOOLBAR = R.styleable.IdnOldToolbar;
    public static final int[] TOOLBAR_WITH_LOGO = R.styleable.IdnOldToolbarWithLogo;
    public static final int[] verifyIdCardSliderItem = R.styleable.IdnOldVerifyIdCardSliderItem;

    public static final int[] bottomDialogTemplateView = R.styleable.IdnBottomDialogTemplate;
    public static final int[] message = R.styleable.V3Message;
    public static final int[] SETTINGS_BUTTON = R.styleable.V3SettingsButton;
    public static final int[] TOOLTIP = R.styleable.V3Tooltip;
    public static final int[] TUTORIAL_STEP_VIEW = R.styleable.V3TutorialStepView;

    private StyleableIds() {
    }
}
