/*
 * Holds a signup screen's button and its two message components, so that callers can reach them
 * directly.
 */
package unnamed;

import android.widget.Button;
import android.widget.ScrollView;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.UnderlinedMessage;

public final class SignupViewBinding {

  public final Button button;

  public final UnderlinedMessage underlinedMessage;

  public final Message message;

  public SignupViewBinding(ScrollView rootView, Button button,
                           UnderlinedMessage underlinedMessage, Message message) {
    this.button = button;
    this.underlinedMessage = underlinedMessage;
    this.message = message;
  }
}
