package fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdVerifModeCard;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds the two mode cards and the help link to this fragment; every lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
public class IdVerifModeSelectionFragment_ViewBinding implements Unbinder {
  public IdVerifModeSelectionFragment_ViewBinding(final IdVerifModeSelectionFragment target,
      View source) {
    View view;
    // The same view serves as both the bound field and the click target, so the handler fires on
    // the card itself.
    view = ViewBindingUtils.findRequiredView(source, R.id.face_to_face_card, "field 'faceToFaceCard' and method 'onClickModeFaceToFace'");
    target.faceToFaceCard = ViewBindingUtils.castView(view, R.id.face_to_face_card, "field 'faceToFaceCard'", IdVerifModeCard.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeFaceToFace();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.online_card, "field 'onlineCard' and method 'onClickModeOnline'");
    target.onlineCard = ViewBindingUtils.castView(view, R.id.online_card, "field 'onlineCard'", IdVerifModeCard.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeOnline();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.help_link, "method 'onClickHelpLink'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelpLink();
      }
    });
  }
}
