/*
 * Bottom dialog that is built entirely in its constructor. Each of six required views is looked up
 * in turn. When all exist, it creates a RatingPresenter, sets the content view, relabels the main
 * button for QR-code flows, logs an analytics view, and wires the animation and button listeners.
 * The rating layout is shown only when rating is enabled. Any missing view ends in a
 * NullPointerException that names it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.RatingButton;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class RatingDialog2 extends BaseBottomDialog {

    public final Activity activity;
    public final RatingPresenter presenter;
    public final String message;
    public final LreCallback callback;

    public RatingDialog2(final Activity activity, final boolean qrcode, final boolean isRatingEnabled, final String message, final LreCallback callback) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.callback = callback;
        final View view = this.getLayoutInflater().inflate(2131558525, null, false);
        // missingId is updated before each lookup, so at the exception it holds the first absent
        // view's id; if only the Lottie view is missing, it holds 2131362393.
        int missingId = 2131361982;
        final Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
        if (button != null) {
            missingId = 2131362393;
            final LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362393);
            if (animationView != null) {
                missingId = 2131362559;
                final RatingButton ratingButton = (RatingButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362559);
                if (ratingButton != null) {
                    missingId = 2131362560;
                    final RatingButton ratingPositiveButton = (RatingButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362560);
                    if (ratingPositiveButton != null) {
                        missingId = 2131362561;
                        final LinearLayout ratingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362561);
                        if (ratingLayout != null) {
                            missingId = R.id.title;
                            if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title) != null) {
                                // The presenter is created only after every lookup succeeds, from
                                // the rating and QR-code flags.
                                this.presenter = new RatingPresenter(isRatingEnabled, qrcode);
                                this.setContentView((BottomDialogTemplate) view);
                                // Only the QR-code flow replaces the button text; otherwise the
                                // text from the layout stays.
                                if (qrcode) {
                                    button.setText(activity.getString(2131886493));
                                }
                                // The screen name depends on whether rating is enabled, and the
                                // chapter is qr_code or services according to qrcode, giving four
                                // possible combinations.
                                if (isRatingEnabled) {
                                    AnalyticsTracker.trackViewWithChapter2("identification_reussie_popin_notation", "authent", qrcode ? "qr_code" : "services");
                                } else {
                                    AnalyticsTracker.trackViewWithChapter2("identification_reussie", "authent", qrcode ? "qr_code" : "services");
                                }

                                // Once the animation has played, the main button is focused.
                                animationView.addAnimatorListener(new SuccessAnimationListener(this, 2131361982));
                                // The main button gets a CancelClickListener built with code 9 and
                                // this dialog.
                                button.setOnClickListener(new CancelClickListener(9, this));

                                // With rating disabled, the layout keeps whatever visibility the
                                // inflated layout gives it.
                                if (isRatingEnabled) {
                                    ratingLayout.setVisibility(View.VISIBLE);
                                }

                                // The two rating buttons get different listener classes, both
                                // built with code 10 and this dialog.
                                ratingPositiveButton.setOnClickListener(new ClickListener(10, this));
                                ratingButton.setOnClickListener(new ClickHandler2(10, this));

                                this.dismiss();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
