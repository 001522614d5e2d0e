/*
 * Shows a scrollable text dialog whose header fades in as the user scrolls and whose links open
 * through the app's navigation helper. The constructor inflates and binds the views, links the
 * text, and then waits for layout to measure the title. That measurement gives the factor the
 * scroll listener uses to turn scroll distance into header alpha.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;

import unnamed.BaseDialog;
import unnamed.NavigationHelper;
import unnamed.SpanUtils;

public class LaPosteDataCollectionDialog extends BaseDialog {

    @BindView(R.id.header_tertiary)
    public HeaderTertiary headerTertiary;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.title)
    public TextView titleView;

    /** How much of the header shows per pixel scrolled: full once the title has scrolled away. */
    public float scrollRatio;

    public LaPosteDataCollectionDialog(Context context){
        super(context);
        setContentView(2131558540);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Posted so it runs after layout, when getBottom() is known, and max(1, …) avoids dividing
        // by zero. A title bottom of 200 px gives 0.005. Until this runs the ratio is 0, so the
        // header stays transparent.
        titleView.post(() -> scrollRatio = 1f / Math.max(1, titleView.getBottom()));

        // Lets the dialog handle the links contained in the text
        textView.setText(SpanUtils.linkify(textView.getText(), url -> NavigationHelper.openUrl(getContext(), url)));
        // Without this movement method the link spans would not receive taps.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        // The cast picks the androidx listener overload. With a ratio of 0.005, scrollY 100 gives
        // alpha 0.5, and scrollY 300 gives 1.5, which is capped at 1.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                headerTertiary.setAlpha(Math.min(1f, scrollY * scrollRatio)));
    }



    /**
     * Wired to its view by the binding class, and does nothing but close the dialog.
     */
    @OnClick
    public void onClickHeaderCloseButton() {
        dismiss();
    }
}
