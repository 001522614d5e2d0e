/*
 * Shows a title bar with a back button, a close button and a title, configured once from XML
 * attributes after its layout is inflated and bound. Both buttons are hidden by default. No click
 * handling is set up in this class.
 */
package fr.mivaro.idn.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class Toolbar extends BaseCustomView {

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.closeButton)
    ImageButton closeButton;

    @BindView(R.id.title)
    TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setShowBackButton(boolean showBackButton) {
        // INVISIBLE rather than GONE, so a hidden button still takes up its room in the layout.
        int visibility = showBackButton ? View.VISIBLE : View.INVISIBLE;
        backButton.setVisibility(visibility);
    }

    private void setShowCloseButton(boolean showCloseButton) {
        int visibility = showCloseButton ? View.VISIBLE : View.INVISIBLE;
        closeButton.setVisibility(visibility);
    }

    @SuppressLint("PrivateResource")
    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_toolbar, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme().
                obtainStyledAttributes(attrs, StyleableIds.TOOLBAR, defStyleAttr, defStyleRes);

        // Indices of the attributes in StyleableIds.TOOLBAR.
        setShowBackButton(array.getBoolean(R.styleable.IdnOldToolbar_toolbar_showBackButton, false));
        // Absent attributes leave both buttons hidden.
        setShowCloseButton(array.getBoolean(R.styleable.IdnOldToolbar_toolbar_showCloseButton, false));

        // A missing title attribute gives null, which leaves the title empty.
        titleView.setText(array.getString(R.styleable.IdnOldToolbar_toolbar_title));

        // Returns the attribute array for reuse after the last read.
        array.recycle();
    }

}
