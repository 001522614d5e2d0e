/*
 * Wires a home screen's views and input handlers. The constructor looks up five views in the
 * inflated hierarchy and stores them in fields of the HomeActivity target. It then attaches click
 * handlers to the tutorial card and menu button, and touch handlers to four usage cards. Every
 * lookup happens in the constructor, so it must run after the target's layout is in place. The
 * fields are only usable once the constructor returns.
 */
package fr.mivaro.idn.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.ServiceUsageCard;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class HomeActivity_ViewBinding implements Unbinder {

    @SuppressLint("ClickableViewAccessibility")
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error, so a layout change shows up at bind time rather than as a
        // later null.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.helloText = Utils.findRequiredViewAsType(source, R.id.helloText, "field 'helloText'", TextView.class);
        target.horizontalList = Utils.findRequiredViewAsType(source, R.id.horizontalList, "field 'horizontalList'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // One local is reused for every listener view, since none of these views is kept as a
        // field.
        View view = Utils.findRequiredView(source, R.id.tutorialCard, "method 'onClickTutorialCard'");
        // The debouncing listener collapses rapid repeated taps, so the handler runs once per
        // burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTutorialCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.menuButton, "method 'onClickMenuButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMenuButton();
            }
        });
        // All four usage cards share one handler. The touched view is passed along so the handler
        // can tell which card was hit.
        view = Utils.findRequiredView(source, R.id.usageCard1, "method 'onUsageCardTouched'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // castParam throws if the touched view is not a ServiceUsageCard, so each usage
                // card id in the layout must point at that type.
                target.onUsageCardTouched(Utils.castParam(touchedView, "onTouch", 0, "onUsageCardTouched", 0, ServiceUsageCard.class), event);
                // Returning true consumes every touch event. The card's own click or long-click
                // handling then never runs, so the handler must deal with the whole gesture.
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard2, "method 'onUsageCardTouched'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                target.onUsageCardTouched(Utils.castParam(touchedView, "onTouch", 0, "onUsageCardTouched", 0, ServiceUsageCard.class), event);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard3, "method 'onUsageCardTouched'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                target.onUsageCardTouched(Utils.castParam(touchedView, "onTouch", 0, "onUsageCardTouched", 0, ServiceUsageCard.class), event);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.usageCard4, "method 'onUsageCardTouched'");
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                target.onUsageCardTouched(Utils.castParam(touchedView, "onTouch", 0, "onUsageCardTouched", 0, ServiceUsageCard.class), event);
                return true;
            }
        });
    }

    @Override
    public void unbind() {
    }
}
