/*
 * A generic error dialog built on the simple error dialog. It picks the title and message by
 * whether the error carries a non-empty message. It tracks both its display and the OK tap, using
 * the chapters held by the shared tracking state.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import butterknife.BindString;

import android.text.TextUtils;

import unnamed.AnalyticsTracker;
import unnamed.TrackingState;

public class UnknownErrorDialog extends SimpleBottomErrorDialog {

    /**
     * These four strings have no initializers. The bind in the superclass constructor fills them
     * through this class's binding before this constructor's body runs, so the values survive and
     * are ready below.
     */
    @BindString(2131820817)
    public String titleIfErrorCode;
    @BindString(2131820815)
    public String titleNoErrorCode;
    @BindString(2131820816)
    public String messageIfErrorCode;
    @BindString(2131820814)
    public String messageNoErrorCode;

    public TrackingState trackingState = TrackingState.getInstance();

    public UnknownErrorDialog(Context context, fr.mivaro.idn.core.errors.UnknownError error) {
        super(context);

        String title = this.titleNoErrorCode;
        if (error != null && !TextUtils.isEmpty(error.message)) {
            // The error message is the format argument; a null error or an empty message keeps the
            // no-code title.
            title = String.format(titleIfErrorCode, error.message);
        }
        titleView.setText(title);

        String message = this.messageNoErrorCode;
        if (error != null && !TextUtils.isEmpty(error.message)) {
            // The same condition picks the message, which takes no format argument.
            message = this.messageIfErrorCode;
        }
        messageView.setText(message);

        // Tracks with as many levels (chapter, sub-chapter) as the tracking state currently holds.
        if (this.trackingState.chapter2 == null) {
            // Here only chapter2 decides which call is used, and chapter1 is passed as it is.
            AnalyticsTracker.trackView("erreur_generique", this.trackingState.chapter1);
        } else {
            AnalyticsTracker.trackViewWithChapter2("erreur_generique", this.trackingState.chapter1, this.trackingState.chapter2);
        }
    }

    @Override
    public void onClickButton() {
        // Three cases. With chapter1 "a" and chapter2 null, the call is
        // trackTouchWithChapter("ok_erreur", "a"). With chapter1 null, no chapter is sent.
        // Tracking happens before the superclass dismisses and calls the callback.
        if (this.trackingState.chapter1 == null) {
            AnalyticsTracker.trackTouch("ok_erreur");
        } else if (this.trackingState.chapter2 == null) {
            AnalyticsTracker.trackTouchWithChapter("ok_erreur", this.trackingState.chapter1);
        } else {
            AnalyticsTracker.trackTouchWithChapters("ok_erreur", this.trackingState.chapter1, this.trackingState.chapter2);
        }

        super.onClickButton();
    }
}
