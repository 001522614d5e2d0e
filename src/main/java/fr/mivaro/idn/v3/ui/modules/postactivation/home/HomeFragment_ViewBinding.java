/*
 * Wires the home fragment's tutorial card and four usage cards to its click methods, reusing one
 * local variable for each looked-up view. Every listener is debounced, so a quick double tap calls
 * the handler once.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.home;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.ServiceUsageCard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder
{
    public HomeFragment_ViewBinding(HomeFragment target, View source)
    {
        View view;
        view = Utils.findRequiredView(source, R.id.tutorialCard, "method 'onTutorialClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onTutorialClick();
            }
        });
        // The four usage cards share one handler. The clicked view is passed through so that
        // onUsageCardClicked can read that card's logoResId.
        view = Utils.findRequiredView(source, R.id.usageCard1, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // castParam checks that the clicked view is a ServiceUsageCard and otherwise
                // throws, naming both methods and the parameter indices. For example, if
                // usageCard1 were a plain View in the layout, binding would succeed and the first
                // tap would fail here.
                target.onUsageCardClicked(Utils.castParam(v, "doClick",
                        0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard2, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onUsageCardClicked(Utils.castParam(v, "doClick",
                        0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard3, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onUsageCardClicked(Utils.castParam(v, "doClick",
                        0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard4, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onUsageCardClicked(Utils.castParam(v, "doClick",
                        0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
    }

    @Override
    public void unbind() {
    }
}
