/*
 * Inflates a pairing intro screen made of a button, a static illustration inside a container, a
 * Lottie animation, a title and a subtitle, then lets the StyleableBase parent feed it XML
 * attributes. getStyleableId tells the parent which attribute array to use, and readAttributes
 * maps five of its indices onto the bound views. applyStyle must assign binding before delegating
 * to the parent, because every readAttributes helper writes through binding.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.atinternet.tracker.R;

import unnamed.PairingIntroPageBinding;
import unnamed.StyleableBase;
import unnamed.ViewFinder;

public class PairingIntroPage extends StyleableBase {
    public PairingIntroPageBinding binding;

    public PairingIntroPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getStyleableId() {
        // The indices 0 to 4 used by readAttributes are positions in this array.
        return ViewFinder.pairingIntroPageAttrs;
    }

    @Override
    public final void applyStyle(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        // The layout is inflated without attaching, checked child by child over six lookups, and
        // attached with addView only once every required view has been found.
        View view = LayoutInflater.from(context).inflate(2131558475, this, false);
        int missingId = 2131361982;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
        if (button != null) {
            missingId = 2131362307;
            ImageView illustration = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362307);
            if (illustration != null) {
                missingId = 2131362308;
                FrameLayout illustrationContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362308);
                if (illustrationContainer != null) {
                    missingId = 2131362393;
                    LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362393);
                    if (animation != null) {
                        missingId = 2131362713;
                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362713);
                        if (subtitle != null) {
                            missingId = R.id.title;
                            TitleTextView title = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new PairingIntroPageBinding(root, button, illustration, illustrationContainer,
                                        animation, subtitle, title);
                                addView(root);

                                // Called last, once binding exists and the root is attached, with
                                // 0 in place of the received defStyleAttr. readAttributes
                                // dereferences binding, so running the parent's attribute handling
                                // any earlier would fail.
                                super.applyStyle(context, attrs, 0);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void readAttributes(TypedArray styledAttributes) {
        // Each helper reads a single index: 1 is the illustration, 2 the animation, 4 the title, 3
        // the subtitle and 0 the button text.
        setIllustrationFromXml(styledAttributes);
        setLottieFileNameFromXml(styledAttributes);
        setTitleFromXml(styledAttributes);
        setSubtitleFromXml(styledAttributes);
        setButtonTextFromXml(styledAttributes);
    }

    private void setIllustrationFromXml(TypedArray styledAttributes) {
        // Falls back to resource ID 0 when the attribute is absent.
        int illustrationId = styledAttributes.getResourceId(1, 0);
        ((ImageView) binding.illustration).setImageResource(illustrationId);
    }

    private void setLottieFileNameFromXml(TypedArray styledAttributes) {
        // isInEditMode is true inside layout preview tools. In that case only the Lottie loading
        // is skipped, and the other attributes are still applied.
        if (isInEditMode()) {
            return;
        }

        String lottieFileName = styledAttributes.getString(2);
        // A missing attribute leaves whatever animation the layout already set; otherwise
        // setAnimation loads the named asset.
        if (lottieFileName != null)
            ((LottieAnimationView) binding.animation).setAnimation(lottieFileName);
    }

    private void setTitleFromXml(TypedArray styledAttributes) {
        // getString yields null when the attribute is unset, and a TextView shows null as empty
        // text. The title is therefore cleared rather than kept from the layout, and the subtitle
        // below behaves the same way.
        String titleString = styledAttributes.getString(4);
        ((TitleTextView) binding.title).setText(titleString);
    }

    private void setSubtitleFromXml(TypedArray styledAttributes) {
        String subtitleString = styledAttributes.getString(3);
        binding.subtitle.setText(subtitleString);
    }

    private void setButtonTextFromXml(TypedArray styledAttributes) {
        // Text, background and text colour change together, and only when index 0 holds a string.
        // Without it the button keeps the look the layout gave it.
        if (styledAttributes.getString(0) != null) {
            String buttonTextString = styledAttributes.getString(0);
            ((Button) binding.button).setText(buttonTextString);
            ((Button) binding.button).setBackgroundResource(2131230919);
            ((Button) binding.button).setTextColor(getResources().getColor(2131100400));
        }
    }
}
