/*
 * Wires HomeFragment's clicks when ButterKnife binds it. The notifications card and the tutorial
 * link each go to their own handler, and the four service cards all go to onUsageCardClicked.
 * Every lookup is required, so a layout missing any of these six ids fails at bind time rather
 * than on click.
 */
package fr.mivaro.idn.ui.pages.postactivation.home;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ServiceUsageCard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.notifications_disabled, "method 'onClickNotificationDisabled'");
        // Debouncing listeners ignore a second tap that comes before the first click has been
        // handled, so a handler does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNotificationDisabled();
            }
        });
        view = Utils.findRequiredView(source, R.id.tutorial, "method 'onTutorialClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTutorialClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_service, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam turns the clicked view into a ServiceUsageCard and throws if it has
                // another type, so each of these ids must be a ServiceUsageCard in the layout.
                target.onUsageCardClicked(Utils.castParam(clickedView, "doClick", 0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        // The remaining cards follow the same pattern; the handler tells them apart by the card it
        // receives, not by id.
        view = Utils.findRequiredView(source, R.id.b2id_service, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUsageCardClicked(Utils.castParam(clickedView, "doClick", 0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.postit_service, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUsageCardClicked(Utils.castParam(clickedView, "doClick", 0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.app_verif_service, "method 'onUsageCardClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUsageCardClicked(Utils.castParam(clickedView, "doClick", 0, "onUsageCardClicked", 0, ServiceUsageCard.class));
            }
        });
    }

    /**
     * Nothing to release, because this binding sets no fields.
     */
    @Override
    public void unbind() {
    }
}
