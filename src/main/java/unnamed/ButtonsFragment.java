/*
 * Fragment screen with a title and two buttons. onCreateView inflates the layout and binds the
 * three views into public fields, and onViewCreated then attaches a click listener to each button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;

public class ButtonsFragment extends BaseFragment2 {
    public static final int ZERO = 0;
    public Button primaryButton;
    public Button secondaryButton;
    public TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated from the fragment's context rather than the passed inflater. With
        // attachToRoot false, the container only supplies layout parameters.
        View inflate = LayoutInflater.from(getContext()).inflate(2131558505, container, false);
        Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.primaryButton);
        // i tracks the ID of the view being looked up, so the exception below names the first
        // required view that is missing.
        int i = R.id.primaryButton;
        if (primaryButton != null) {
            Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.secondaryButton);
            i = R.id.secondaryButton;
            if (secondaryButton != null) {
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.titleView);
                if (titleView != null) {
                    // The views are kept only here, so onViewCreated relies on onCreateView having
                    // succeeded.
                    this.primaryButton = primaryButton;
                    this.secondaryButton = secondaryButton;
                    this.titleView = titleView;
                    return inflate;
                }
                i = R.id.titleView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        // The secondary header takes no layout space on this screen.
        headerSecondary.setVisibility(View.GONE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners are built with the same code 20 and this fragment as their target.
        this.primaryButton.setOnClickListener(new ClickHandler2(20, this));
        this.secondaryButton.setOnClickListener(new ClickListener(20, this));
    }
}
