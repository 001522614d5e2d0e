/*
 * Builds a secure PIN-entry dialog on top of a shared PinpadConfig, records the key codes it
 * reports, and checks finished entries by turning them into NativeKey objects. The constructor
 * checks that the feature is enabled, obtains the shared config and applies default layout, colors
 * and length limits. The setters then validate overrides and pass them to that config. buildPinpad
 * must run before any keys arrive, because it creates the two key lists that onKeyPressed adds to
 * and removes from. Input errors are raised as unchecked SecureInputException through sneakyThrow.
 */
package util.keypad;

import androidx.fragment.app.DialogFragment;

import com.gemalto.idp.mobile.core.ActivationException;
import com.gemalto.idp.mobile.ui.secureinput.SecureInputException;

import java.util.ArrayList;
import java.util.List;

import unnamed.PinpadTheme;

import util.sdk.secure.annotation.Sensitive;
import util.callback2.ShutdownCallback;
import util.token.config.DisplayMode;
import util.sdk.secure.config.PinpadConfig;
import util.dialog.ScaledDialogFragment;
import util.crypto.error.StateException;
import util.licensing.Constants;
import util.sdk.secure.listener.KeypadListener;
import util.text.data.strings.StringTable;
import util.crypto6.SecureRandomSource;
import util.auth.request.NativeKey;
import util.auth.error.HookDetector;
import util.auth.error.IdpBridge;
import util.auth.error.SecurityHub;
import util.crypto8.HexCodec;

@Deprecated
public class SecurePinpad implements Cloneable, KeypadListener
{
  /**
   * Character table read by decodeString. It and decodeKey are set by initDecodeTables from the
   * static initializer.
   */
  private static char[] decodeTable;
  private static long decodeKey;
  /**
   * Byte table read by decodeMethodName. It is set together with decodeOffset in initDecodeBytes.
   */
  private static byte[] decodeBytes = null;
  private static int decodeOffset;
  private static SecurePinpad instance;
  private PinpadTheme pinpadTheme;
  private DialogFragment pinpadFragment;
  private String characterArray;
  /**
   * Key codes of the first input field, in entry order. buildPinpad creates this list, and wipe
   * sets it to null only when it holds entries.
   */
  private List<Integer> enteredKeys;
  /**
   * Key codes of every field other than 0, kept under the same rules as enteredKeys.
   */
  private List<Integer> secondInputKeys;
  private String encoding = decodeString(5, '\0', 0).intern();
  /**
   * refreshView reads both flags, and automaticOk takes precedence over automaticEnabledOk.
   */
  private boolean automaticOk = false;
  private boolean automaticEnabledOk = true;
  private PinpadConfig pinpadView;
  private StringTable messages;

  /**
   * The decode tables must be set before any decodeString call. The encoding field initializer
   * calls decodeString, but it runs only when an object is built, which is after this block.
   */
  static
  {
    initDecodeBytes();
    initDecodeTables();
    instance = null;
  }

  public SecurePinpad()
  {
    if (!SecurityHub.getSettings().isFeatureEnabled(Constants.SECURE_PINPAD))
    {
      throw new ActivationException(decodeString(60, '\u6c51', 5).intern());
    }
    // releaseInstance runs before getInstance, so the config fetched here comes after the earlier
    // one is released. applyDefaults then overwrites its settings.
    PinpadConfig.releaseInstance();
    pinpadView = PinpadConfig.getInstance();
    messages = StringTable.getInstance();
    applyDefaults();
  }

  /**
   * Maps the two flags to one DisplayMode. If automaticOk is true the mode is AUTOMATIC whatever
   * the other flag says. Otherwise automaticEnabledOk chooses ENABLED or DISABLED.
   */
  private void refreshView()
  {
    if (automaticOk)
    {
      pinpadView.setOkMode(DisplayMode.AUTOMATIC);
    }
    else if (automaticEnabledOk)
    {
      pinpadView.setOkMode(DisplayMode.ENABLED);
    }
    else
    {
      pinpadView.setOkMode(DisplayMode.DISABLED);
    }
  }

  // Decodes a string from the static character table.
  private static String decodeString(int length, char key, int offset)
  {
    char[] decodeChars = new char[length];
    for (int index = 0; index < length; index++)
    {
      // XOR binds looser than multiplication, so the table char at offset+index is XORed with
      // index*decodeKey and then with key. The long result keeps its low 16 bits. offset+length
      // must stay within the table.
      decodeChars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ key);
    }
    return new String(decodeChars);
  }

  /**
   * Applies the per-dialog options to the shared config and resets both key lists. It then creates
   * the dialog with this object as its key listener and also stores the fragment in
   * pinpadFragment.
   */
  public DialogFragment buildPinpad(boolean scrambled, boolean doubleInput, boolean fullScreen, PinpadTheme theme)
  {
    if (HookDetector.isEnabled())
    {
      // The checker returns three indices into the buffer; the values found there must be ordered as checked below.
      ArrayList callers = new ArrayList<>();
      callers.add(SecurePinpad.class);
      byte[] buffer = new byte[128];
      byte[] indices = IdpBridge.instance.invokeTagged(true, buffer, callers);
      boolean verified = false;
      if (indices != null && indices.length == 3
          && !(indices[0] == 0 && indices[1] == 0 && indices[2] == 0))
      {
        byte first = indices[0];
        byte second = indices[1];
        byte third = indices[2];
        // Negative bytes are rejected before use as indices. A byte is at most 127, so any
        // non-negative index fits the 128-byte buffer.
        if (first >= 0 && second >= 0 && third >= 0
            && first != second && second != third && first != third)
        {
          byte firstValue = buffer[first];
          byte secondValue = buffer[second];
          byte thirdValue = buffer[third];
          // For example, values 10, 50 and 5 pass because 5 < 10 < 50. Values 10, 5 and 1 fail
          // because first is not below second.
          if (firstValue < secondValue
              && firstValue >= 0 && firstValue <= 100
              && secondValue >= 0 && secondValue <= 100
              && thirdValue >= 0 && thirdValue <= 100
              && thirdValue < firstValue)
          {
            // After a passing check the bridge session is closed if a reset is required, and the
            // check still counts as passed.
            if (HookDetector.isResetRequired())
            {
              IdpBridge.instance.closeSession();
            }
            verified = true;
          }
        }
      }
      // A failed check only sends a ShutdownCallback. The method still continues and builds the
      // dialog.
      if (!verified)
      {
        IdpBridge.instance.sendMessage(new ShutdownCallback());
      }
    }
    if (theme == null)
    {
      throw new NullPointerException(decodeString(23, '\uf091', 121).intern());
    }
    // If no array was set through setCharacterArray, this uses the same default characters as
    // applyDefaults.
    if (characterArray == null)
    {
      pinpadView.setCharacters(HexCodec.toCharacters(decodeString(10, '\ua1d1', 65).intern()));
    }
    else
    {
      pinpadView.setCharacters(HexCodec.toCharacters(characterArray));
    }
    pinpadView.setFullScreen(fullScreen);
    pinpadView.setScrambled(scrambled);
    SecureRandomSource localSecureRandomSource = new SecureRandomSource();
    // nextLong can be negative, so the remainder lies in -9999..9999 and abs maps it to 0..9999.
    // For example, -123456 % 10000 is -3456, which gives seed 3456.
    pinpadView.setRandomSeed(Math.abs(localSecureRandomSource.nextLong() % 10000L));
    pinpadView.setDoubleInput(doubleInput);
    // onKeyPressed uses these lists without null checks, so keys must not arrive before this
    // point.
    enteredKeys = new ArrayList<>();
    secondInputKeys = new ArrayList<>();
    ScaledDialogFragment fragment = (ScaledDialogFragment) (pinpadFragment = ScaledDialogFragment.newInstance(this));
    return fragment;
  }

  public void setAutomaticEnabledOk(boolean enabled)
  {
    automaticEnabledOk = enabled;
    refreshView();
  }

  public void setAutomaticOk(boolean enabled)
  {
    automaticOk = enabled;
    refreshView();
  }

  public void setButtonSpacing(int spacing)
  {
    // The accepted range is 1..10 inclusive.
    if (spacing <= 0 || spacing > 10)
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setButtonSpacing(spacing);
  }

  public void setCharacterArray(String characters)
  {
    // Only strings that HexCodec accepts are stored. buildPinpad converts them to characters
    // later.
    if (!HexCodec.isValid(characters))
    {
      throw new IllegalArgumentException(decodeString(53, '\0', 144).intern());
    }
    characterArray = characters;
  }

  public void setDialogHeightToScreenRatio(double ratio)
  {
    // The negated comparison also rejects NaN, because NaN fails every comparison.
    if (!(ratio > 0.0D))
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setDialogHeightRatio(ratio);
  }

  public void setDialogWidthToScreenRatio(double ratio)
  {
    if (!(ratio > 0.0D))
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setDialogWidthRatio(ratio);
  }

  public void setKeypadHeight(int height)
  {
    if (height <= 0)
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setKeypadHeight((float) height);
  }

  public void setKeypadWidth(int width)
  {
    if (width <= 0)
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setKeypadWidth((float) width);
  }

  public void setMaximumInputLength(int length)
  {
    try
    {
      // The valid maximum is 1..16. The catch turns both this exception and any exception from the
      // config into one carrying the localized message.
      if (length <= 0 || length > 16)
      {
        throw new IllegalArgumentException();
      }
      pinpadView.setMaximumInputLength(length);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(messages.invalidInputLengthMessage());
    }
  }

  public void setMinimumInputLength(int length)
  {
    try
    {
      // Zero is allowed here, so the range is 0..16.
      if (length < 0 || length > 16)
      {
        throw new IllegalArgumentException();
      }
      pinpadView.setMinimumInputLength(length);
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException(messages.invalidInputLengthMessage());
    }
  }

  public void setNumberOfColumns(int columns)
  {
    if (columns <= 0)
    {
      throw new IllegalArgumentException(messages.invalidColumnsMessage());
    }
    pinpadView.setNumberOfColumns(columns);
  }

  public void setNumberOfRows(int rows)
  {
    if (rows <= 0)
    {
      throw new IllegalArgumentException(messages.invalidRowsMessage());
    }
    pinpadView.setNumberOfRows(rows);
  }

  public void setSecondTextLabel(String label)
  {
    if (label == null)
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setSecondTextLabel(label);
  }

  public void setTextLabel(String label)
  {
    if (label == null)
    {
      throw new IllegalArgumentException();
    }
    pinpadView.setTextLabel(label);
  }

  /**
   * Turns scrambling off and empties the shared character list in place. Until buildPinpad sets
   * the characters again, createEncryptedPin rejects input. Empty key lists are left as they are,
   * so after a wipe each list may be null or empty.
   */
  public void wipe()
  {
    pinpadView.setScrambled(false);
    pinpadView.getCharacters().clear();
    if (enteredKeys != null && !enteredKeys.isEmpty())
    {
      enteredKeys.clear();
      enteredKeys = null;
    }
    if (secondInputKeys != null && !secondInputKeys.isEmpty())
    {
      secondInputKeys.clear();
      secondInputKeys = null;
    }
  }

  /**
   * Colors are ARGB ints: -16777216 is opaque black and -1 is opaque white. The defaults are a 4x4
   * grid with spacing 3 and an input length of 4..8.
   */
  public void applyDefaults()
  {
    pinpadView.setCharacters(HexCodec.toCharacters(decodeString(10, '\ua1d1', 65).intern()));
    pinpadView.setButtonSpacing(3);
    pinpadView.setBackgroundColor(-16777216);
    pinpadView.setCharacterColorNormal(-16777216);
    pinpadView.setCharacterColorSelected(-1);
    pinpadView.setNormalGradient(-2697511, -2697511);
    pinpadView.setSelectedGradient(-2697511, -487662);
    pinpadView.setDisabledGradient(-12303292, -12303292);
    pinpadView.setVisibleButtonPress(true);
    pinpadView.setLabelTextColor(-1);
    pinpadView.setTextLabel(decodeString(24, '\0', 75).intern());
    pinpadView.setSecondTextLabel(decodeString(22, '\0', 99).intern());
    pinpadView.setNumberOfRows(4);
    pinpadView.setNumberOfColumns(4);
    pinpadView.setMaximumInputLength(8);
    pinpadView.setMinimumInputLength(4);
    // Going through the setters rather than the config also runs refreshView, so the OK mode ends
    // up ENABLED.
    setAutomaticEnabledOk(true);
    setAutomaticOk(false);
    pinpadView.setTextBorderFocusColor(-16750900);
    pinpadView.setTextBorderUnfocusColor(-5658199);
  }

  /**
   * Code -10 finishes entry, code -20 deletes the last key, and any other code is appended. Field
   * 0 is the first input field and any other value is the second.
   */
  @Override
  @Sensitive
  public void onKeyPressed(int keyCode, int field, int extra)
  {
    // While the session store is locked, every call is refused before any key is recorded.
    if (SecurityHub.getSessionStore().isLocked())
    {
      throw new StateException(decodeString(17, '\0', 197).intern(), new Object[0]);
    }
    if (keyCode != -10)
    {
      if (keyCode != -20)
      {
        if (field != 0)
        {
          secondInputKeys.add(Integer.valueOf(keyCode));
        }
        else
        {
          enteredKeys.add(Integer.valueOf(keyCode));
        }
      }
      else if (field != 0)
      {
        // A delete on an empty list throws IndexOutOfBoundsException from remove(-1).
        secondInputKeys.remove(secondInputKeys.size() - 1);
      }
      else
      {
        enteredKeys.remove(enteredKeys.size() - 1);
      }
      return;
    }
    // This throws when the first entry is outside the configured length range, so a PIN of the
    // wrong length never reaches the wipe below.
    createEncryptedPin(HexCodec.toBytes(enteredKeys));
    Exception failure;
    // Ends in a failure that is reported below as a SecureInputException.
    try
    {
      // With no second input, only the first entry is checked. Otherwise the second entry is
      // checked too, and the state is wiped once the checks pass.
      if (!pinpadView.hasSecondInput())
      {
        wipe();
        throw null;
      }
      createEncryptedPin(HexCodec.toBytes(secondInputKeys));
      wipe();
      throw null;
    }
    catch (Exception e)
    {
      failure = e;
    }
    Throwable cause;
    String message;
    try
    {
      // Reads the failure's cause and message by reflection, using names built by
      // decodeMethodName. If the lookup or invoke fails, the wrapped cause is rethrown when there
      // is one, and otherwise the error itself.
      cause = (Throwable) Exception.class.getMethod(decodeMethodName((short) 1, (short) 0, (byte) 8)).invoke(failure);
      message = (String) Exception.class.getMethod(decodeMethodName((short) 0, (short) 0, (byte) -1)).invoke(failure);
    }
    catch (Throwable e)
    {
      Throwable target = e.getCause();
      if (target != null)
      {
        throw sneakyThrow(target);
      }
      throw sneakyThrow(e);
    }
    throw sneakyThrow(new SecureInputException(cause, message));
  }

  /**
   * Pairs the PIN bytes with the pad's characters, each narrowed to a short, in a NativeKey. The
   * length check is inclusive, so with the defaults of 4..8 a 3-byte PIN is rejected and an 8-byte
   * PIN is accepted.
   */
  @Sensitive
  public NativeKey createEncryptedPin(byte[] pin)
  {
    List<Character> localList = pinpadView.getCharacters();
    short[] shortArray = new short[localList.size()];
    if (pin == null)
    {
      throw sneakyThrow(new SecureInputException(decodeString(11, '\0', 214).intern()));
    }
    if (localList.size() <= 0)
    {
      throw sneakyThrow(new SecureInputException(decodeString(33, '\0', 225).intern()));
    }
    for (int i = 0; i < localList.size(); i++)
    {
      // A char is 16 bits, so the cast keeps its bits. Values above 32767 become negative shorts.
      shortArray[i] = (short) localList.get(i).charValue();
    }
    if (pin.length >= pinpadView.getMinimumInputLength() && pin.length <= pinpadView.getMaximumInputLength())
    {
      NativeKey localNativeKey = new NativeKey(pin, shortArray);
      return localNativeKey;
    }
    throw sneakyThrow(new SecureInputException(decodeString(19, '\u5f13', 258).intern()));
  }

  @Override
  public void throwError(String message)
  {
    // Reports an error message from the pad as an unchecked SecureInputException.
    throw sneakyThrow(new SecureInputException(message));
  }

  private static void initDecodeBytes()
  {
    decodeBytes = new byte[]{};
    decodeOffset = 44;
  }

  /**
   * This method is public, so calling it again after class setup resets both the key and the
   * table.
   */
  public static void initDecodeTables()
  {
    decodeKey = -1586997418310005866L;
    decodeTable = new char[]{};
  }

  // Decodes a reflected method name from the static byte table.
  private static String decodeMethodName(short sizeStep, short seed, byte start)
  {
    // The result holds 10 - 2*sizeStep bytes, so sizeStep 1 gives 8 and sizeStep 0 gives 10. The
    // first byte is seed*4+103. Each later byte is the previous value minus the next table byte,
    // read from index start+5 onward, minus 9.
    int index = start + 4;
    int length = 10 - sizeStep * 2;
    int value = seed * 4 + 103;
    byte[] source = decodeBytes;
    byte[] result = new byte[length];
    int last = length - 1;
    int position = 0;
    if (source == null)
    {
      value = value + -index - 9;
    }
    while (true)
    {
      result[position] = (byte) value;
      index++;
      int next = position + 1;
      if (position == last)
      {
        // This String constructor uses 0 as the high byte, so each byte becomes one char in
        // 0..255.
        return new String(result, 0);
      }
      value = value + -source[index] - 9;
      position = next;
    }
  }

  // The disabled character color is not applied; the value is ignored.
  public void setButtonCharacterColorDisabled(int color)
  {
  }

  public void setButtonCharacterColorNormal(int color)
  {
    pinpadView.setCharacterColorNormal(color);
  }

  public void setButtonCharacterColorSelected(int color)
  {
    pinpadView.setCharacterColorSelected(color);
  }

  /**
   * Changes only the end color by sending the current start color together with the new end. The
   * five setters below follow the same read-then-write pattern.
   */
  public void setButtonGradientDisabledEnd(int color)
  {
    PinpadConfig config = pinpadView;
    config.setDisabledGradient(config.getDisabledGradientStart(), color);
  }

  public void setButtonGradientDisabledStart(int color)
  {
    PinpadConfig config = pinpadView;
    config.setDisabledGradient(color, config.getDisabledGradientEnd());
  }

  public void setButtonGradientNormalEnd(int color)
  {
    PinpadConfig config = pinpadView;
    config.setNormalGradient(config.getNormalGradientStart(), color);
  }

  public void setButtonGradientNormalStart(int color)
  {
    PinpadConfig config = pinpadView;
    config.setNormalGradient(color, config.getNormalGradientEnd());
  }

  public void setButtonGradientSelectedEnd(int color)
  {
    PinpadConfig config = pinpadView;
    config.setSelectedGradient(config.getSelectedGradientStart(), color);
  }

  public void setButtonGradientSelectedStart(int color)
  {
    PinpadConfig config = pinpadView;
    config.setSelectedGradient(color, config.getSelectedGradientEnd());
  }

  public void setEncoding(String value)
  {
    encoding = value;
  }

  public void setLabelTextColor(int color)
  {
    pinpadView.setLabelTextColor(color);
  }

  public void setScreenBackGroundColor(int color)
  {
    pinpadView.setBackgroundColor(color);
  }

  public void setTextBorderFocusColor(int color)
  {
    pinpadView.setTextBorderFocusColor(color);
  }

  public void setTextBorderUnfocusColor(int color)
  {
    pinpadView.setTextBorderUnfocusColor(color);
  }

  public void setVisibleButtonPress(boolean visible)
  {
    pinpadView.setVisibleButtonPress(visible);
  }

  /**
   * This listener callback and the four that follow do nothing. Input is tracked only through
   * onKeyPressed.
   */
  @Override
  public void onKeyDown(int keyCode, int field)
  {
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onKeyUp(int keyCode)
  {
  }

  @Override
  public void onShow()
  {
  }

  @Override
  public void onInputFieldSelected(int field)
  {
  }

  /**
   * T is erased at runtime, so the cast lets a checked Throwable escape without a throws clause.
   * The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
   * sees that path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
