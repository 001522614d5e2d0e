/*
 * Implements KeypadListener by delegating to the ScaledDialogFragment from the constructor:
 * clearing input calls pauseContent, selecting a field passes it to setOrientationMode, delete and
 * OK call stopLayout and startLayout, and getDialogFragment hands back the host. Each method reads
 * one static counter, derives a value, stores it modulo 128 in the other, and branches on its
 * parity.
 */
package util.keypad;

import androidx.fragment.app.DialogFragment;

import util.math.BitOps;
import unnamed.KeypadListener;
import util.dialog.ScaledDialogFragment;

// Forwards keypad actions to the hosting dialog.
class KeypadController
  implements KeypadListener
{
  /**
   * Static, so all instances share and advance one pair of counters.
   */
  private static int cursor;
  private static int marker = 1;
  private final ScaledDialogFragment host;

  public KeypadController(ScaledDialogFragment host)
  {
    this.host = host;
  }

  public void clearInputText()
  {
    int i = cursor;
    // This sum equals cursor + 0x26, and the next line subtracts one, so from cursor 0 marker
    // becomes 37, which is odd and enters this branch.
    int j = (i ^ 0x26) + ((i & 0x26) << 1);
    int k = ~j + ((j & ~0) << 1);
    marker = k % 128;

    if ((k % 2 == 0 ? 0 : 1) == 1)
    {
      host.pauseContent();
      int m = cursor;
      int n = BitOps.mix((m | 0x76) << 1, m ^ 0x76, 0, 1);
      marker = n % 128;
      if ((n % 2 == 0 ? 1 : 0) != 1)
        return;
      try
      {
        int p = 34 / 0;
        return;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }

    host.pauseContent();
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public DialogFragment getDialogFragment()
  {
    int i = marker;
    int j = 1;
    // The sum equals marker + 0x35: with marker 1, cursor becomes 54 (even) and enters the branch,
    // then marker + 9 = 10 is even too, so the host is returned directly.
    int k = (i & ~0x35 | ~i & 0x35) + ((i & 0x35) << 1);
    cursor = k % 128;

    if ((k % 2 != 0 ? 32 : 39) != 32)
    {
      ScaledDialogFragment localScaledDialogFragment = host;
      int m = ((i | 9) << 1) - (i ^ 9);
      cursor = m % 128;
      if ((m % 2 == 0 ? 0 : j) != 0)
      {
        try
        {
          int n = 37 / 0;
          return localScaledDialogFragment;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      return localScaledDialogFragment;
    }

    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public void selectInputField(int field)
  {
    int i = marker;
    int j = 1;
    int k = ((i | 0x55) << 1) - (i ^ 0x55);
    cursor = k % 128;

    if ((k % 2 != 0 ? 1 : 0) != 1)
    {
      host.setOrientationMode(field);
      int m = cursor;
      int n = (m ^ 0xd) + ((m & 0xd) << 1);
      marker = n % 128;
      if ((n % 2 != 0 ? 0 : j) == 0)
        return;
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }

    host.setOrientationMode(field);
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public void simulateDeleteButtonPress()
  {
    int i = cursor;
    // j is cursor + 0x46 and k is j - 1, since (j | -1) is -1; from cursor 0 that gives 69, odd,
    // so the first branch calls stopLayout.
    int j = ((i | 0x46) << 1) - (i ^ 0x46);
    int k = (j & ~0) + (j | 0xffffffff);
    marker = k % 128;

    if ((k % 2 == 0 ? 1 : 0) == 0)
    {
      host.stopLayout();
      int m = cursor;
      int n = m & 0x5b;
      int p = ((m | 0x5b) & ~n) - ~(n << 1) - 1;
      marker = p % 128;
      if ((p % 2 == 0 ? 50 : 20) == 20)
        return;
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }

    host.stopLayout();
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public void simulateOkButtonPress()
  {
    int i = marker;
    int j = i & 0x13;
    // This works out to marker + 0x13; with marker 1 it is 20, even, so the else branch calls
    // startLayout.
    int k = ((i ^ 0x13 | j) << 1) - ((i | 0x13) & ~j);
    cursor = k % 128;

    if ((k % 2 != 0 ? 68 : 88) != 88)
    {
      host.startLayout();
      try
      {
        int zero = 43 / 0;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    else
    {
      host.startLayout();
    }

    int m = marker;
    int n = m & 0x51;
    int p = n + (m ^ 0x51 | n);
    cursor = p % 128;
    int q = p % 2;
  }

}
