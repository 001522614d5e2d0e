/*
 * Builds six lookup tables, one per enum, sized by values().length and indexed by ordinal, turning
 * each listed constant into a case number counting from 1. Each assignment has its own try that
 * swallows NoSuchFieldError, so a constant missing at run time leaves its slot at 0 and later
 * entries are still filled. Between assignments the static counters are advanced, each new value
 * derived from the other and reduced modulo 128.
 */
package util.keypad;

import unnamed.BitMixer;
import unnamed.ButtonState;
import unnamed.EnableMode;
import unnamed.FocusState;
import unnamed.IconAlignment;
import unnamed.PressEffect;
import unnamed.TextAlignment;

// Maps enum ordinals to switch case numbers; the counter arithmetic does not affect the tables.
class SwitchMaps
{
  /**
   * Field initializers run before the static block because they come first in the text, so the
   * first step sees marker 1.
   */
  private static int cursor = 0;
  private static int marker = 1;

  /**
   * HIGHLIGHT maps to 1 and RIPPLE to 2; any ordinal not assigned below stays 0.
   */
  static final int[] $SwitchMap$unnamed$PressEffect;
  static final int[] $SwitchMap$unnamed$FocusState;
  /**
   * NONE, AUTOMATICALLY_ENABLED, ALWAYS_ENABLED, CUSTOM and NONE_DISABLED map to 1 through 5 in
   * that order.
   */
  static final int[] $SwitchMap$unnamed$EnableMode;
  /**
   * LEFT, CENTER and RIGHT map to 1, 2 and 3, as in the IconAlignment table.
   */
  static final int[] $SwitchMap$unnamed$TextAlignment;
  static final int[] $SwitchMap$unnamed$IconAlignment;
  /**
   * NORMAL, SELECTED and DISABLED map to 1, 2 and 3.
   */
  static final int[] $SwitchMap$unnamed$ButtonState;

  static
  {
    // Sized from values(), so every ordinal has a slot, even one this class never assigns.
    $SwitchMap$unnamed$PressEffect = new int[PressEffect.values().length];
    try
    {
      $SwitchMap$unnamed$PressEffect[PressEffect.HIGHLIGHT.ordinal()] = 1;
      int i = marker;
      int j = i & 0x5b;
      // k is marker ^ 0x5b and m twice marker & 0x5b; (k & m) + (k | m) equals k + m, so n =
      // marker + 0x5b, and from marker 1 cursor becomes 92.
      int k = (i | 0x5b) & ~j;
      int m = -(-(j << 1));
      int n = (k & m) + (k | m);
      cursor = n % 128;
      int p = n % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$PressEffect[PressEffect.RIPPLE.ordinal()] = 2;
      int i = marker;
      int j = i & 0x23;
      int k = -(-(i ^ 0x23 | j));
      // (j | k) is k, and 2k minus (k ^ j) leaves k + j, which is marker + 0x23: 36 while marker
      // is still 1.
      int m = ((j | k) << 1) - (k ^ j);
      cursor = m % 128;
      int n = m % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    $SwitchMap$unnamed$FocusState = new int[FocusState.values().length];
    try
    {
      $SwitchMap$unnamed$FocusState[FocusState.FOCUSED.ordinal()] = 1;
      int i = cursor;
      // Adds i ^ c and twice i & c, since -~x - 1 is x, so marker becomes cursor + 0x45, 105 from
      // cursor 36.
      int j = (i & ~0x45 | ~i & 0x45) - ~((i & 0x45) << 1) - 1;
      marker = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$FocusState[FocusState.UNFOCUSED.ordinal()] = 2;
      // The next line computes i - 1, so marker becomes cursor + 39.
      int i = cursor + 41 - 1;
      int j = ~i + ((i & ~0) << 1);
      marker = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    $SwitchMap$unnamed$EnableMode = new int[EnableMode.values().length];
    try
    {
      $SwitchMap$unnamed$EnableMode[EnableMode.NONE.ordinal()] = 1;
      int i = marker;
      // ~-(-(i | c)) is -(i | c) - 1, so the expression is (i & c) + (i | c), i.e. marker + 0x47.
      int j = (i & 0x47) - ~-(-(i | 0x47)) - 1;
      cursor = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$EnableMode[EnableMode.AUTOMATICALLY_ENABLED.ordinal()] = 2;
      int i = cursor + 37;
      marker = i % 128;
      int j = i % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$EnableMode[EnableMode.ALWAYS_ENABLED.ordinal()] = 3;
      int i = marker;
      int j = (i & 0x67) - ~-(-(i | 0x67)) - 1;
      cursor = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$EnableMode[EnableMode.CUSTOM.ordinal()] = 4;
      int i = cursor;
      int j = i & ~0x3f | ~i & 0x3f;
      int k = (i & 0x3f) << 1;
      int m = ((j | k) << 1) - (k ^ j);
      marker = m % 128;
      int n = m % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$EnableMode[EnableMode.NONE_DISABLED.ordinal()] = 5;
      int i = cursor;
      int j = ((i ^ 0x1b | i & 0x1b) << 1) - ~-(~i & 0x1b | i & ~0x1b) - 1;
      marker = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    $SwitchMap$unnamed$TextAlignment = new int[TextAlignment.values().length];
    try
    {
      $SwitchMap$unnamed$TextAlignment[TextAlignment.LEFT.ordinal()] = 1;
      int i = cursor;
      int j = i | 0x5f;
      // m is -(i ^ 0x5f) and k is 2(i | 0x5f), so their sum is cursor + 0x5f.
      int k = j << 1;
      int m = -(~(i & 0x5f) & j);
      int n = (k & m) + (m | k);
      marker = n % 128;
      int p = n % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$TextAlignment[TextAlignment.CENTER.ordinal()] = 2;
      int i = cursor;
      int j = i & 0x5d;
      int k = j + (i ^ 0x5d | j);
      marker = k % 128;
      int m = k % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$TextAlignment[TextAlignment.RIGHT.ordinal()] = 3;
      int i = cursor;
      int j = (i & 0xd) + (i | 0xd);
      marker = j % 128;
      int k = j % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    $SwitchMap$unnamed$IconAlignment = new int[IconAlignment.values().length];
    try
    {
      $SwitchMap$unnamed$IconAlignment[IconAlignment.LEFT.ordinal()] = 1;
      int i = cursor;
      int j = i & 0x19;
      int k = i | 0x19;
      int m = (j ^ k) + ((k & j) << 1);
      marker = m % 128;
      int n = m % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$IconAlignment[IconAlignment.CENTER.ordinal()] = 2;
      int i = marker;
      int j = i & 0x33;
      int k = ((i | 0x33) & ~j) + (j << 1);
      cursor = k % 128;
      int m = k % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$IconAlignment[IconAlignment.RIGHT.ordinal()] = 3;
      int i = cursor;
      int j = i & 0x6f;
      int k = i ^ 0x6f | j;
      int m = ((j | k) << 1) - (k ^ j);
      marker = m % 128;
      int n = m % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    $SwitchMap$unnamed$ButtonState = new int[ButtonState.values().length];
    try
    {
      $SwitchMap$unnamed$ButtonState[ButtonState.NORMAL.ordinal()] = 1;
      int i = marker;
      int j = i & 0x7b;
      int k = j + (i ^ 0x7b | j);
      cursor = k % 128;
      int m = k % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$ButtonState[ButtonState.SELECTED.ordinal()] = 2;
      int i = cursor;
      int j = i & ~0x53 | ~i & 0x53;
      int k = -(-((i & 0x53) << 1));
      int m = (j ^ k) + ((k & j) << 1);
      marker = m % 128;
      int n = m % 2;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      $SwitchMap$unnamed$ButtonState[ButtonState.DISABLED.ordinal()] = 3;
      int i = cursor + 3;
      marker = i % 128;
      int j = i % 2;
    }
    catch (NoSuchFieldError e)
    {
    }

    // The last counter value comes from BitMixer.mix on cursor; every table is already filled by
    // this point.
    int mixed = BitMixer.mix(cursor, 56, 0, 1);
    marker = mixed % 128;

    if ((mixed % 2 == 0 ? 30 : 9) == 30)
    {
      try
      {
        int i = 64 / 0;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
}
