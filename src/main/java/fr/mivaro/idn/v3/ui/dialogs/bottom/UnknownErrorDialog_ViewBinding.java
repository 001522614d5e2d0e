/*
 * Loads the four title and message strings of UnknownErrorDialog from resources, after the base
 * binding has wired the title, message and button. The strings are in place before the dialog's
 * constructor body chooses between them, because binding runs inside the base constructor.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.res.Resources;
import android.view.View;

import fr.mivaro.idn.R;

public class UnknownErrorDialog_ViewBinding extends SimpleBottomErrorDialog_ViewBinding {

  public UnknownErrorDialog_ViewBinding(final UnknownErrorDialog target,
      View source) {
    super(target, source);
    Resources res = source.getContext().getResources();
    target.titleIfErrorCode = res.getString(R.string.error_unknown_title_if_error_code);
    target.titleNoErrorCode = res.getString(R.string.error_unknown_title_no_error_code);
    target.messageIfErrorCode = res.getString(R.string.error_unknown_message_if_error_code);
    target.messageNoErrorCode = res.getString(R.string.error_unknown_message_no_error_code);
  }
}
