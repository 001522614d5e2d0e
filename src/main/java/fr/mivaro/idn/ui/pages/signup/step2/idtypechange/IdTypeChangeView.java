/*
 * A view of three checkable cards, one for each identity document type, that reports the user's
 * choice to its listener. The generated binding fills the card fields and routes clicks to the
 * handlers below. Each handler first checks its own card's selected state, so tapping the card
 * that is already selected sends nothing.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idtypechange;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdTypeCardCheckable;

import unnamed.BaseComponentView;
import unnamed.DocumentType;

public class IdTypeChangeView extends BaseComponentView {
    /**
     * Receives the chosen type. It must be set before any card is tapped, because the click
     * handlers call it without a null check.
     */
    public Listener listener;
    @BindView(R.id.card_id_card)
    public IdTypeCardCheckable cardIdCard;
    @BindView(R.id.card_passport)
    public IdTypeCardCheckable cardPassport;
    @BindView(R.id.card_residence_permit)
    public IdTypeCardCheckable cardResidencePermit;

    public IdTypeChangeView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout is inflated into this view before binding because ButterKnife.bind looks up
        // the card ids among the inflated children, and it throws if any of them is absent.
        RelativeLayout.inflate(context, 2131558670, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.card_id_card)
    public void onClickIdCard() {
        if (!cardIdCard.getSelected()) {
            listener.onDocumentTypeSelected(DocumentType.ID_CARD);
        }
    }

    @OnClick(R.id.card_passport)
    public void onClickPassportCard() {
        if (!cardPassport.getSelected()) {
            listener.onDocumentTypeSelected(DocumentType.PASSEPORT);
        }
    }

    @OnClick(R.id.card_residence_permit)
    public void onClickResidentPermitCard() {
        if (!cardResidencePermit.getSelected()) {
            listener.onDocumentTypeSelected(DocumentType.RESIDENCE_PERMIT);
        }
    }

    public interface Listener {
        void onDocumentTypeSelected(DocumentType documentType);
    }
}
