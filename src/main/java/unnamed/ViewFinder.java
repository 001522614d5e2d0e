package unnamed;

import fr.mivaro.idn.R;

/** The attribute arrays of the custom views (their views are looked up with ViewBindings.findChildViewById). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static final int[] CODE_INPUT_STYLEABLE = R.styleable.IdnCodeInput;
    public static final int[] IdVerifModeCardStyleable = R.styleable.IdnIdVerifModeCard;
    public static final int[] LinkStyleable = R.styleable.IdnLink;
    public static final int[] MessageStyleable = R.styleable.IdnMessage;
    public static final int[] onboardingPageBodyViewAttrs = R.styleable.IdnOnboardingPageBodyView;
    public static final int[] pairingIntroPageAttrs = R.styleable.IdnPairingIntroPage;
    public static final int[] progressBarAttrs = R.styleable.IdnProgressBar;
    public static final int[] ratingButtonAttrs = R.styleable.IdnRatingButton;
}
