/*
 * A card showing an illustration, a title and an optional subtitle, all read from XML. applyStyle
 * inflates the layout, checks four required children, stores them in a binding and adds the root.
 * readAttributes then fills the card and installs the same accessibility delegate that
 * GoToPostOfficesMapCard uses.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.atinternet.tracker.R;

import unnamed.IdTypeCardBinding;
import unnamed.IdTypeCardDelegate;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class IdTypeCard extends StyleableBase {
    public IdTypeCardBinding binding;

    public IdTypeCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(2131558465, this, false);
        // i is moved to each ID before its lookup, so the exception reports the first missing
        // child.
        int i = 2131362307;
        ImageView icon;
        if ((icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362307)) != null) {
            i = 2131362311;
            ImageView imageView;
            if ((imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362311)) != null) {
                i = 2131362713;
                TextView subtitle;
                if ((subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362713)) != null) {
                    i = R.id.title;
                    TextView title;
                    if ((title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                        ConstraintLayout root;
                        ConstraintLayout root1 = root = (ConstraintLayout) rootView;
                        binding = new IdTypeCardBinding(root, icon, imageView, subtitle, title, 1);
                        addView(root1);
                        // Runs after the binding exists and the root is added; 0 is passed in
                        // place of defStyleAttr.
                        super.applyStyle(context, attrs, 0);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.ID_TYPE_CARD;
    }

    @Override
    public final void readAttributes(TypedArray a) {
        setIllustrationFromXml(a);
        setTitleFromXml(a);
        setSubtitleFromXml(a);
        // The delegate is attached to this outer view, not to the inflated root.
        ViewCompat.setAccessibilityDelegate(this, new IdTypeCardDelegate());
    }

    private void setIllustrationFromXml(TypedArray attrs) {
        // The ID is 0 when the attribute is absent and is passed straight to the illustration
        // view.
        int srcId = attrs.getResourceId(0, 0);
        binding.illustrationView.setImageResource(srcId);
    }

    private void setSubtitleFromXml(TypedArray attrs) {
        String subtitle = attrs.getString(1);
        // A null or empty subtitle hides the view with GONE, so it takes no space, and nothing in
        // this class shows it again.
        if (subtitle != null && !subtitle.isEmpty()) {
            binding.subtitleView.setText(subtitle);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }
    }

    private void setTitleFromXml(TypedArray attrs) {
        // Unlike the subtitle, the title view stays visible even when the attribute is missing.
        String title = attrs.getString(2);
        binding.titleView.setText(title);
    }
}
