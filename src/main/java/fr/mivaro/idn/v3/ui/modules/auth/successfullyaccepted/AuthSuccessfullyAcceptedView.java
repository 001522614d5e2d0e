/*
 * Inflates the accepted-confirmation layout into itself and sets its page title from a string
 * resource formatted with the user's first name.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.PageTitle;
import fr.mivaro.idn.v3.ui.components.BaseComponentView;

public class AuthSuccessfullyAcceptedView extends BaseComponentView {

    @BindView(R.id.pageTitle)
    PageTitle pageTitle;

    public AuthSuccessfullyAcceptedView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.frag_auth_successfully_accepted, this);
        ButterKnife.bind(this);
    }

    public void setUserFirstName(String firstName) {
        // The first name fills the resource's format argument; pageTitle is already bound because
        // init runs during construction.
        pageTitle.setText(getResources().getString(R.string.page_auth_successfully_accepted_page_title, firstName));
    }
}
