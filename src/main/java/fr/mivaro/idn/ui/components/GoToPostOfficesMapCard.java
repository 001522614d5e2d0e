/*
 * Inflates a fixed layout, checks that three required child views are present, then adds the
 * layout's root to this view and installs a shared accessibility delegate on it. The children are
 * only checked and never kept, so the card gives callers no handles to its inner views.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import unnamed.IdTypeCardDelegate;
import unnamed.StyleableView;

public class GoToPostOfficesMapCard extends StyleableView {

    public GoToPostOfficesMapCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View rootView = LayoutInflater.from(context).inflate(2131558460, this, false);
        // i always holds the ID being looked up, so the exception below names the first missing
        // child; for example, if the first lookup succeeds and the second fails, i has already
        // moved to the second ID.
        int i = 2131362262;
        if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362262) != null) {
            i = 2131362311;
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362311) != null) {
                i = 2131362370;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362370) != null) {
                    addView((LinearLayout) rootView);
                    // Read as one button, like the other cards.
                    ViewCompat.setAccessibilityDelegate(this, new IdTypeCardDelegate());
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
