/*
 * Draws the hint layer over the document scanner. applyHintState switches between states: nothing
 * shown, a centred swap icon, or a camera-permission prompt with message, dimmed background and
 * authorise button. onDocumentSideChanged shows a swap-document hint for two seconds when the back
 * side is requested, then shows the detection warning again. The views are bound by ButterKnife in
 * initView, so every method here needs initView to have run first.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.idscan.DocumentSide;

import unnamed.BaseComponentView;

public class IdScanOverlayHints extends BaseComponentView {
    @BindView(2131361924)
    public Button btnAuthorizeCamera;

    @BindView(2131361995)
    public ConstraintLayout clHintBackground;

    @BindView(2131362000)
    public ConstraintLayout clOverlayHints;

    @BindView(2131362005)
    public ConstraintLayout clSwapDocumentHint;

    @BindView(2131362280)
    public ImageView ivHintIcon;

    @BindView(2131362728)
    public TextView tvDetectionWarning;

    @BindView(2131362734)
    public TextView tvHintMessage;

    /**
     * applyHintState switches on ordinal(), so reordering these constants changes which branch
     * each state takes.
     */
    public enum HintState {
        UNDEFINED,
        SCANNING,
        ASK_TO_SWAP_DOCUMENT,
        ASK_CAMERA_PERMISSION
    }

    /**
     * Counts down a single two-second interval. onTick has nothing to do, and onFinish swaps the
     * swap hint back out for the detection warning.
     */
    public class SwapHintTimer extends CountDownTimer {
        public SwapHintTimer() {
            super(2000, 2000);
        }

        @Override
        public void onFinish() {
            IdScanOverlayHints.this.clSwapDocumentHint.setVisibility(View.GONE);
            IdScanOverlayHints.this.tvDetectionWarning.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    public IdScanOverlayHints(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Moves the hint icon horizontally inside the hint background by changing its horizontal bias.
     * For example, 0.5 centres the icon and 0.25 puts it a quarter of the way from the start edge.
     */
    public final void setHintBias(float bias) {
        // Looks up the same container that is bound to clHintBackground, and edits the constraint
        // of the view bound to ivHintIcon.
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(2131361995);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.getConstraint(2131362280).layout.horizontalBias = bias;
        constraintSet.applyTo(constraintLayout);
        // Clears the stored set after applyTo so that later layouts use the constraints now held
        // in the child layout params.
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.view_id_scan_overlay_hints, this);
        ButterKnife.bind(this, this);
    }

    public void onDocumentSideChanged(DocumentSide documentSide) {
        // For VERSO, the swap hint replaces the detection warning until the timer fires. Each call
        // starts a new timer.
        if (documentSide == DocumentSide.VERSO) {
            this.clSwapDocumentHint.setVisibility(View.VISIBLE);
            this.tvDetectionWarning.setVisibility(View.GONE);
            new SwapHintTimer().start();
            return;
        }
        // For any other side, only the swap hint is hidden, and the detection warning keeps
        // whatever visibility it had.
        this.clSwapDocumentHint.setVisibility(View.GONE);
    }

    /**
     * The first switch sets the icon, its bias and the message; the second sets the overlay
     * background and the button. For example, ASK_TO_SWAP_DOCUMENT gives a centred tinted icon
     * with no message and a plain overlay. ASK_CAMERA_PERMISSION gives the icon at bias 0.25 with
     * a message, a coloured overlay and a visible authorise button.
     */
    public void applyHintState(HintState hintState) {
        switch (hintState.ordinal()) {
            case 0:
            case 1:
                // For UNDEFINED and SCANNING only the hint background is hidden, so the icon and
                // message keep their last settings for the next time the background is shown.
                this.clHintBackground.setVisibility(View.GONE);
                break;
            case 2:
                this.ivHintIcon.setImageResource(2131231079);
                this.ivHintIcon.setColorFilter(getResources().getColor(2131099740));
                setHintBias(0.5f);
                this.tvHintMessage.setVisibility(View.GONE);
                this.clHintBackground.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.ivHintIcon.setImageResource(2131231078);
                setHintBias(0.25f);
                this.tvHintMessage.setText(2131820623);
                this.tvHintMessage.setVisibility(View.VISIBLE);
                this.clHintBackground.setVisibility(View.VISIBLE);
                break;
        }
        switch (hintState.ordinal()) {
            case 0:
            case 1:
            case 2:
                this.clOverlayHints.setBackground(null);
                this.btnAuthorizeCamera.setVisibility(View.GONE);
                return;
            case 3:
                this.clOverlayHints.setBackgroundResource(2131099684);
                this.btnAuthorizeCamera.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Changes only the warning text. Its visibility is controlled by the swap-hint logic.
     */
    public void setDetectionWarningMessage(String message) {
        this.tvDetectionWarning.setText(message);
    }

    /**
     * Applies the visibility to the swap hint, hint background and icon. The detection warning and
     * the hint message are left unchanged.
     */
    public void setMessagesVisibility(int visibility) {
        this.clSwapDocumentHint.setVisibility(visibility);
        this.clHintBackground.setVisibility(visibility);
        this.ivHintIcon.setVisibility(visibility);
    }
}
