/*
 * Connects the three answer buttons of the rating dialog to their handlers. Each button gets a
 * ViewClickListener whose onViewClicked forwards to the dialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class RatingDialog_ViewBinding implements Unbinder {

    public RatingDialog_ViewBinding(final RatingDialog target, View view) {

        // A missing view makes findRequiredView throw with the handler name in its message, so
        // every id used here must exist in the dialog's layout.
        View dontAskAgainView = Utils.findRequiredView(view, R.id.dont_ask_again, "method 'onClickDontAskAgain'");
        dontAskAgainView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onClickDontAskAgain();
                    }
                });

        View laterView = Utils.findRequiredView(view, R.id.later, "method 'onClickLater'");
        laterView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onClickLater();
                    }
                });

        // This lookup uses a numeric id rather than an R constant, and that id must still match
        // the rate button in the layout.
        View rateView = Utils.findRequiredView(view, 2131361950, "method 'onClickRate'");
        rateView.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onViewClicked(View view) {
                        target.onClickRate();
                    }
                });

    }

    /**
     * Keeps no target reference, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
