/*
 * A scroll view with a card header, a horizontal list of bank logos, an action button and four
 * usage cards. applyStyle builds the binding by hand: it inflates the layout, looks up each
 * required child in a fixed order and throws with the name of the first child it cannot find. Only
 * when every child is found does it store the binding, add the root and attach the button's click
 * listener. The constructor then fills the logo list through the binding, which therefore has to
 * exist by that point.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.atinternet.tracker.R;

import fr.mivaro.idn.ui.components.ServiceUsageCard;
import fr.mivaro.idn.ui.components.TitleTextView;

@SuppressLint("ViewConstructor")
public final class ServiceUsageListView extends StyleableView {

    public ServiceUsageListBinding binding;

    public ServiceUsageListView(Context context, BankLogoAdapter.OnLogoClickListener onClickListener) {
        super(context, null);

        // The logo adapter forwards logo clicks to the given listener.
        BankLogoAdapter logoAdapter = new BankLogoAdapter(getContext(), onClickListener);
        ((RecyclerView) binding.recyclerView).setAdapter(logoAdapter);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without attaching; the root is added by addView only after every child is
        // found.
        View view = LayoutInflater.from(context).inflate(2131558669, this, false);
        // The layout root must be a NestedScrollView, or this cast fails.
        NestedScrollView scrollView = (NestedScrollView) view;
        // Each lookup first sets missingId or missingHeaderId to the id it is about to search, so
        // a failure reports the first missing view.
        int missingId = 2131362499;
        View header = ViewLookup.findChildViewById(view, 2131362499);
        notFound: {
            // A missing header skips all header checks, and the error then names the header id.
            if (header != null) {
                int missingHeaderId = 2131362026;
                ImageView image = (ImageView) ViewLookup.findChildViewById(header, 2131362026);
                if (image != null) {
                    missingHeaderId = R.id.icon;
                    ImageView icon = (ImageView) ViewLookup.findChildViewById(header, R.id.icon);
                    if (icon != null) {
                        missingHeaderId = 2131362429;
                        TextView text = (TextView) ViewLookup.findChildViewById(header, 2131362429);
                        if (text != null) {
                            missingHeaderId = R.id.title;
                            TitleTextView title = (TitleTextView) ViewLookup.findChildViewById(header, R.id.title);
                            if (title != null) {
                                // The header's four children are bundled before the top-level
                                // views are checked.
                                CardHeaderBinding headerBinding = new CardHeaderBinding((ConstraintLayout) header, image, icon, text, title, 2);
                                missingId = 2131362564;
                                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, 2131362564);
                                if (recyclerView != null) {
                                    missingId = 2131362809;
                                    ImageButton button = (ImageButton) ViewLookup.findChildViewById(view, 2131362809);
                                    if (button != null) {
                                        missingId = 2131362856;
                                        ServiceUsageCard firstCard = (ServiceUsageCard) ViewLookup.findChildViewById(view, 2131362856);
                                        if (firstCard != null) {
                                            missingId = 2131362857;
                                            ServiceUsageCard secondCard = (ServiceUsageCard) ViewLookup.findChildViewById(view, 2131362857);
                                            if (secondCard != null) {
                                                missingId = 2131362858;
                                                ServiceUsageCard thirdCard = (ServiceUsageCard) ViewLookup.findChildViewById(view, 2131362858);
                                                if (thirdCard != null) {
                                                    missingId = 2131362859;
                                                    ServiceUsageCard fourthCard = (ServiceUsageCard) ViewLookup.findChildViewById(view, 2131362859);
                                                    if (fourthCard != null) {
                                                        binding = new ServiceUsageListBinding(scrollView, scrollView, headerBinding, recyclerView, button, firstCard, secondCard,
                                                                thirdCard, fourthCard);
                                                        this.addView(scrollView);
                                                        // The listener is given this view, so a click can
                                                        // act on it.
                                                        ViewClicks.setOnClick((ImageButton) binding.actionButton, new ServiceUsageClickListener(this));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A missing top-level view leaves the labelled block so that
                                // missingId is reported, not a header id.
                                break notFound;
                            }
                        }
                    }
                }
                // Reached when a header child is missing; e.g. with no icon, the message names
                // R.id.icon.
                String resourceName = header.getResources().getResourceName(missingHeaderId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
