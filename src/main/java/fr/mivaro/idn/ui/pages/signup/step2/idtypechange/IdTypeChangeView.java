package fr.mivaro.idn.ui.pages.signup.step2.idtypechange;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.IdTypeCardCheckable;

import unnamed.ActionListener;
import unnamed.BaseComponentView;
import unnamed.IdentityDocument;

/**
 * Card view for picking a different identity document type; a tap on an already selected card does
 * nothing.
 */
public class IdTypeChangeView extends BaseComponentView {
    public Listener listener;
    @BindView
    public IdTypeCardCheckable cardIdCard;
    @BindView
    public IdTypeCardCheckable cardPassport;
    @BindView
    public IdTypeCardCheckable cardResidencePermit;

    public IdTypeChangeView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation must happen before binding, because binding looks up the cards by id inside
        // this view.
        RelativeLayout.inflate(context, 2131558670, this);
        ButterKnife.bind(this, this);
    }

    @OnClick
    public void onClickIdCard() {
        // Reporting only unselected cards means re-tapping the current type sends no event.
        if (!cardIdCard.getSelected()) {
            ((ActionListener) listener).onDocumentTypeSelected(IdentityDocument.DocumentType.ID_CARD);
        }
    }

    @OnClick
    public void onClickPassportCard() {
        if (!cardPassport.getSelected()) {
            ((ActionListener) listener).onDocumentTypeSelected(IdentityDocument.DocumentType.PASSEPORT);
        }
    }

    @OnClick
    public void onClickResidentPermitCard() {
        if (!cardResidencePermit.getSelected()) {
            ((ActionListener) listener).onDocumentTypeSelected(IdentityDocument.DocumentType.RESIDENCE_PERMIT);
        }
    }

    public interface Listener { }
}
