/*
 * Builds a bottom dialog that shows either a blocking hint or, when an activation code is usable,
 * a choice between a primary and a secondary code action. The constructor inflates the layout and
 * looks up each required child view. If any view is missing, it throws with that view's resource
 * name. Content, owner and tracker are set only after every lookup succeeds. The tracker takes the
 * verification mode from the activity's view model. It records the hint state when the dialog is
 * built and again when dismissWithTracking closes it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.HintBlocking48H;
import fr.mivaro.idn.ui.utils.BaseViewModel;

public final class BlockingDialog extends BaseBottomDialog {
    public static final int UNSET = 0;

    /**
     * Created once in the constructor from the current verification mode. dismissWithTracking
     * reads its provider to build the provenance of close events.
     */
    public final HintBlockingTracker presenter;
    /**
     * The activity the dialog was built for, which is also set as its owner activity.
     */
    public final Activity host;

    /**
     * isBlocked takes precedence: when it is true, activationStatus is never read. A null
     * activationStatus, or one without codes, leads to the unblocked hint.
     */
    public BlockingDialog(Activity activity, ActivationStatus activationStatus, boolean isBlocked) {
        super(activity);
        View viewInflate = getLayoutInflater().inflate(2131558538, null, false);
        // id is updated before each lookup, so if that lookup returns null, the exception at the
        // end names exactly the view that was missing.
        int id = 2131361995;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131361995);
        if (button != null) {
            id = 2131362046;
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362046);
            if (button2 != null) {
                // The root of the inflated layout is itself the dialog template and becomes the
                // content view.
                BottomDialogTemplate bottomDialogTemplate = (BottomDialogTemplate) viewInflate;
                id = 2131362285;
                HintBlocking48H hintBlocking48H = (HintBlocking48H) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362285);
                if (hintBlocking48H != null) {
                    id = 2131362429;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362429);
                    if (textView != null) {
                        id = R.id.title;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.title);
                        if (textView2 != null) {
                            // The final fields are assigned only on this fully resolved path.
                            // Every other path ends in the throw below.
                            this.host = activity;
                            setContentView(bottomDialogTemplate);
                            setOwnerActivity(activity);

                            // The view model is fetched with the activity as ViewModelStoreOwner,
                            // so it is scoped to that activity.
                            BaseViewModel baseViewModel = new ViewModelFactory((androidx.lifecycle.ViewModelStoreOwner) activity).get(BaseViewModel.class);
                            VerificationMode journeyState = baseViewModel.getVerificationMode();
                            HintBlockingTracker hintBlockingTracker = new HintBlockingTracker(journeyState);
                            this.presenter = hintBlockingTracker;

                            // Blocked path: the hint is shown in BLOCKED mode, and the primary
                            // button closes through dismissWithTracking with the same state, so
                            // the close event matches what was tracked.
                            if (isBlocked) {
                                HintBlocking48H.BlockingState blingState = HintBlocking48H.BlockingState.BLOCKED;
                                this.presenter.trackHintState(blingState);

                                hintBlocking48H.setVisibility(View.VISIBLE);

                                hintBlocking48H.setMode(blingState);
                                button2.setOnClickListener(v -> dismissWithTracking(blingState));
                            } else {
                                if (activationStatus != null && activationStatus.hasCodes()) {
                                    CodeInfo codeInfo = activationStatus.getCodeInfo();
                                    // The code path needs a code info whose token and code are
                                    // both non-null and non-empty. If either is missing, control
                                    // falls through to the unblocked hint below.
                                    if ((codeInfo != null && codeInfo.getToken() != null && !codeInfo.getToken().isEmpty()) && (codeInfo.getCode() != null && !codeInfo.getCode().isEmpty())) {
                                        String token = activationStatus.getCodeInfo().getToken();
                                        String code = activationStatus.getCodeInfo().getCode();

                                        // Tracks the view with the code as an extra parameter and
                                        // a provenance derived from the verification mode.
                                        AnalyticsTracker.trackViewWithOrigin("popin_finalisation", "Activation", "code_secret", code, AnalyticsTracker.toProvenance(journeyState));

                                        textView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

                                        // In code mode, the drag handle and the hint are hidden
                                        // and the message text is filled with the code, so the
                                        // dialog shows the code choice instead of the waiting
                                        // hint.
                                        bottomDialogTemplate.setDragDashVisible(false);

                                        hintBlocking48H.setVisibility(View.GONE);

                                        textView.setVisibility(View.VISIBLE);
                                        textView.setText(activity.getString(2131886312, new Object[]{code}));

                                        // The primary button's label and listener both carry the
                                        // code, and its listener also gets the token. The
                                        // secondary listener gets only the code.
                                        button2.setText(activity.getString(2131886310, new Object[]{code}));
                                        button2.setOnClickListener(new PrimaryCodeClickListener(this, code, token));
                                        button.setVisibility(View.VISIBLE);
                                        button.setOnClickListener(new SecondaryCodeClickListener(0, this, code));
                                        // Returns early so the unblocked fallback below is not
                                        // applied over the code layout.
                                        return;
                                    }
                                }

                                // Fallback when the dialog is not blocked and no usable code
                                // exists.
                                HintBlocking48H.BlockingState blingState = HintBlocking48H.BlockingState.UNBLOCKED;
                                this.presenter.trackHintState(blingState);

                                hintBlocking48H.setVisibility(View.VISIBLE);

                                hintBlocking48H.setMode(blingState);
                                // Unlike the blocked path, the primary button here gets a separate
                                // listener rather than dismissWithTracking.
                                button2.setOnClickListener(new IntClickListener(10, this));
                            }

                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Sends a touch event whose name depends on the state's ordinal, then always dismisses.
     * Ordinals 0 and 1 map to two different close event names, and any other ordinal tracks
     * nothing.
     */
    public final void dismissWithTracking(HintBlocking48H.BlockingState state) {
        HintBlockingTracker hintBlockingTracker = this.presenter;
        // getClass acts as a null check on the tracker before its provider is read.
        hintBlockingTracker.getClass();
        switch (state.ordinal()) {
            case 0:
                AnalyticsTracker.trackTouchWithProvenance("fermer_popin_finalisation_verification_en_cours", "Activation", "code_secret", AnalyticsTracker.toProvenance(hintBlockingTracker.provider));
                break;
            case 1:
                AnalyticsTracker.trackTouchWithProvenance("fermer_popin_finalisation", "Activation", "code_secret", AnalyticsTracker.toProvenance(hintBlockingTracker.provider));
                break;
        }
        dismiss();
    }
}
