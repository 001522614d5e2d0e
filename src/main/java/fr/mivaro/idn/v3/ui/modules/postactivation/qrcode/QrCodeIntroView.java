/*
 * Overlay panel that fades in and out over 200 ms and offers one of two ways to dismiss it.
 * showIntro chooses the control: true shows only the understood button, false only the close icon.
 * It then starts from fully transparent and animates to opaque. Both controls call
 * hideWithAnimation, which fades to transparent and only then sets the panel to GONE.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.BaseComponentView;

public class QrCodeIntroView extends BaseComponentView {

    @BindView(R.id.imageButton)
    public ImageButton closeButton;

    @BindView(R.id.button)
    public Button understoodButton;

    public QrCodeIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout is inflated into this view first, so bind(this) finds both buttons among its
        // children; binding before inflating would fail the required lookups.
        inflate(context, R.layout.comp_qr_code_intro, this);
        ButterKnife.bind(this);
    }

    public void showIntro(boolean understoodMode) {
        closeButton.setVisibility(understoodMode ? View.GONE : View.VISIBLE);
        understoodButton.setVisibility(understoodMode ? View.VISIBLE : View.GONE);
        // Alpha is reset to 0 before the panel becomes visible, so it never appears at its
        // previous opacity before the fade starts.
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        // A view's animator keeps its listener across animations, so clearing it stops a hide
        // listener left from hideWithAnimation from setting GONE at the end of this fade-in.
        animate().alpha(1f).setDuration(200L).setListener(null);
    }

    @OnClick(R.id.imageButton)
    public void onClickCloseButton() {
        hideWithAnimation();
    }

    @OnClick(R.id.button)
    public void onClickUnderstoodButton() {
        hideWithAnimation();
    }

    private void hideWithAnimation() {
        // GONE is applied only in onAnimationEnd, so the panel stays in the layout while it fades
        // out.
        animate().alpha(0f).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
    }
}
