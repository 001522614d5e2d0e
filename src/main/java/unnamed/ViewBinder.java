package unnamed;

import fr.mivaro.idn.R;

/** The attribute arrays of the custom views (their views are looked up with ViewBindings.findChildViewById). */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static final int[] BOTTOM_DIALOG_TEMPLATE_ATTRS = R.styleable.IdnBottomDialogTemplate;
    public static final int[] BULLET_POINT_ATTRS = R.styleable.IdnBulletPoint;
    public static final int[] CHECKBOX_ATTRS = R.styleable.IdnCheckbox;
    public static final int[] HEADER_SECONDARY = R.styleable.IdnHeaderSecondary;
    public static final int[] HEADER_TERTIARY = R.styleable.IdnHeaderTertiary;
    public static final int[] HINT_BLOCKING_48H = R.styleable.IdnHintBlocking48H;
    public static final int[] HINT_WARNING = R.styleable.IdnHintWarning;
    public static final int[] ICON_LINK = R.styleable.IdnIconLink;
    public static final int[] ID_TYPE_CARD = R.styleable.IdnIdTypeCard;
    public static final int[] ID_TYPE_CARD_CHECKABLE = R.styleable.IdnIdTypeCardCheckable;
    public static final int[] INPUT_STYLEABLE = R.styleable.IdnTextInput;
    public static final int[] RESEND_VERIFICATION_VIEW_ATTRS = R.styleable.IdnResendVerificationView;
    public static final int[] SELECT_BUTTON_ATTRS = R.styleable.IdnSelectButton;
    public static final int[] SERVICE_INFOS_STEP_ATTRS = R.styleable.IdnServiceInfosStep;
    public static final int[] SERVICE_USAGE_CARD_ATTRS = R.styleable.IdnServiceUsageCard;
    public static final int[] SETTINGS_BUTTON_ATTRS = R.styleable.IdnSettingsButton;
    public static final int[] SETTINGS_SWITCH_BUTTON_ATTRS = R.styleable.IdnSettingsSwitchButton;
    public static final int[] SIGNUP_STEP_INTRO_PAGE_STYLEABLE = R.styleable.IdnSignupStepIntroPage;
    public static final int[] SWITCH_BUTTON_STYLEABLE = R.styleable.IdnSwitchButton;
    public static final int[] TEXT_WITH_HEADER_STYLEABLE = R.styleable.IdnTextWithHeader;
    public static final int[] TOOLTIP_STYLEABLE = R.styleable.IdnTooltip;
    public static final int[] TUTORIAL_STEP_VIEW_STYLEABLE = R.styleable.IdnTutorialStepView;
    public static final int[] VERIFICATION_AT_HOME_OR_POST_OFFICE_PAGE_STYLEABLE = R.styleable.IdnVerificationAtHomeOrPostOfficePage;
    public static final int[] textInputStyleable = R.styleable.IdnTextInput;
}
