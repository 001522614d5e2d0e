/*
 * Builds the signup conditions layout with a button, two checkboxes and a help link. initView
 * inflates the layout into this view and binds the fields. It then gives each checkbox its own
 * ConditionCheckedListener, tagged with an index. A tap on the help link logs an event on the
 * tracker handed in by the fragment and opens a help dialog.
 */
package fr.mivaro.idn.ui.pages.signup.conditions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Checkbox;

import unnamed.BaseComponentView;
import unnamed.ConditionCheckedListener;
import unnamed.SignupConditionsTracker;
import unnamed.SignupHelpDialog;

/**
 * The only constructor takes a tracker rather than the standard view constructor signatures, so
 * this view can only be built in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class SignupConditionsView extends BaseComponentView {
    @BindView(2131361949) public Button button;
    @BindView(2131361981) public Checkbox checkbox1;
    @BindView(2131361982) public Checkbox checkbox2;
    public SignupConditionsTracker analytics ;

    public SignupConditionsView(Context context, SignupConditionsTracker analytics) {
        super(context, null);
        // analytics is read only in onClickHelpLink, on a tap, so it does not need to be set while
        // the layout is being built.
        this.analytics = analytics;
    }
    @Override public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.view_signup_conditions, this);
        ButterKnife.bind(this, this);

        // Init listeners
        ConditionCheckedListener conditionCheckedListener1 = new ConditionCheckedListener(this, 0);
        // Indices 0 and 1 let the two listeners tell which checkbox changed, since both report to
        // this same view.
        ConditionCheckedListener conditionCheckedListener2 = new ConditionCheckedListener(this, 1);
        checkbox1.setOnCheckedChangeListener(conditionCheckedListener1);
        checkbox2.setOnCheckedChangeListener(conditionCheckedListener2);

    }

    @OnClick(2131362754)
    public void onClickHelpLink() {
        analytics.trackEvent("duree_de_validite", "inscription", "eligibilite_et_etapes");
        new SignupHelpDialog(getContext()).show();
    }

}
