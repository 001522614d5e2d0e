package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import butterknife.BindString;

import unnamed.ErrorAnalyticsTracker;
import unnamed.StringUtils;

/**
 * Generic error dialog whose texts depend on whether the error has a code. A null error, or an
 * empty code, uses the texts without a code.
 */
public class UnknownErrorDialog extends SimpleBottomErrorDialog {

    @BindString
    public String titleIfErrorCode;
    @BindString
    public String titleNoErrorCode;
    @BindString
    public String messageIfErrorCode;
    @BindString
    public String messageNoErrorCode;

    public ErrorAnalyticsTracker analyticsTracker = ErrorAnalyticsTracker.getInstance();

    public UnknownErrorDialog(Context context, fr.mivaro.idn.core.errors.UnknownError error) {
        super(context);

        // The bound strings are used right after super(), so binding must already be complete when
        // the parent constructor returns.
        String title = this.titleNoErrorCode;
        if (error != null && !StringUtils.isEmpty(error.errorCode)) {
            // titleIfErrorCode must contain a format placeholder for the code, or the code is not
            // shown.
            title = String.format(titleIfErrorCode, error.errorCode);
        }
        titleView.setText(title);

        String message = this.messageNoErrorCode;
        if (error != null && !StringUtils.isEmpty(error.errorCode)) {
            message = this.messageIfErrorCode;
        }
        messageView.setText(message);

        // Tracks with as many levels (chapter, sub-chapter) as the shared tracker currently holds.
        if (this.analyticsTracker.chapter == null) {
            this.analyticsTracker.trackPage("erreur_generique");
        } else {
            if (this.analyticsTracker.subChapter == null) {
                this.analyticsTracker.trackPage("erreur_generique", this.analyticsTracker.chapter);
            } else {
                this.analyticsTracker.trackPage("erreur_generique", this.analyticsTracker.chapter, this.analyticsTracker.subChapter);
            }
        }
    }

    @Override
    public void onClickButton() {
        if (this.analyticsTracker.chapter == null) {
            this.analyticsTracker.trackActionClick("ok_erreur");
        } else {
            if (this.analyticsTracker.subChapter == null) {
                this.analyticsTracker.trackActionClick("ok_erreur", this.analyticsTracker.chapter);
            } else {
                this.analyticsTracker.trackActionClick("ok_erreur", this.analyticsTracker.chapter, this.analyticsTracker.subChapter);
            }
        }

        super.onClickButton();
    }
}
