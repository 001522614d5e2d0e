/*
 * Binds IdVerifModeSelectionFragment to its layout; ButterKnife.bind finds this class by the
 * target's name plus the _ViewBinding suffix. The constructor looks up the two mode cards and the
 * help link inside source. It stores the cards in the fragment's fields and routes each click to
 * the matching handler.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdVerifModeCard;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdVerifModeSelectionFragment_ViewBinding implements Unbinder {
  public IdVerifModeSelectionFragment_ViewBinding(final IdVerifModeSelectionFragment target,
      View source) {
    View view;
    // findRequiredView throws, naming the field and method in its message, when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.face_to_face_card, "field 'faceToFaceCard' and method 'onClickModeFaceToFace'");
    target.faceToFaceCard = Utils.castView(view, R.id.face_to_face_card, "field 'faceToFaceCard'", IdVerifModeCard.class);
    // DebouncingOnClickListener drops a tap that arrives before the main thread has handled the
    // previous one, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeFaceToFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.online_card, "field 'onlineCard' and method 'onClickModeOnline'");
    target.onlineCard = Utils.castView(view, R.id.online_card, "field 'onlineCard'", IdVerifModeCard.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModeOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_link, "method 'onClickHelpLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelpLink();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
