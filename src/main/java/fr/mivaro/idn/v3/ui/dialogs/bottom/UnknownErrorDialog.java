/*
 * Error dialog for failures without specific handling, which picks its title and message by
 * whether an error code is present. The four strings are bound during the base constructor, before
 * this constructor's body chooses between them.
 */
package fr.mivaro.idn.v3.ui.dialogs.bottom;

import android.content.Context;

import butterknife.BindString;

import fr.mivaro.idn.R;
import util.error.ErrorInfo;
import android.text.TextUtils;

public class UnknownErrorDialog extends SimpleBottomErrorDialog {

  /**
   * Bound while the base constructor runs, so these must not get field initializers, or they would
   * replace the bound text.
   */
  @BindString(R.string.error_unknown_title_if_error_code) String titleIfErrorCode;
  @BindString(R.string.error_unknown_title_no_error_code) String titleNoErrorCode;
  @BindString(R.string.error_unknown_message_if_error_code) String messageIfErrorCode;
  @BindString(R.string.error_unknown_message_no_error_code) String messageNoErrorCode;

  public UnknownErrorDialog(Context context) {
    // With no ErrorInfo, the no-code title and message are used.
    this(context, null);
  }

  public UnknownErrorDialog(Context context, ErrorInfo errorInfo) {
    super(context);
    setTitleText(chooseTitle(errorInfo, titleIfErrorCode, titleNoErrorCode));
    setMessageText(chooseMessage(errorInfo, messageIfErrorCode, messageNoErrorCode));
  }

  // The title with an error code has the code formatted into it.
  protected static String chooseTitle(ErrorInfo errorInfo, String titleIfErrorCode, String titleNoErrorCode) {
    // Null info, a null code and an empty code all count as having no code.
    if (errorInfo == null || TextUtils.isEmpty(errorInfo.errorCode)) {
      return titleNoErrorCode;
    } else {
      // With errorCode "E42", that value fills the format placeholder of titleIfErrorCode.
      return String.format(titleIfErrorCode, errorInfo.errorCode);
    }
  }

  protected static String chooseMessage(ErrorInfo errorInfo, String messageIfErrorCode, String messageNoErrorCode) {
    if (errorInfo == null || TextUtils.isEmpty(errorInfo.errorCode)) {
      return messageNoErrorCode;
    } else {
      // Unlike the title, this message is returned as it is, with no code formatted into it.
      return messageIfErrorCode;
    }
  }
}
