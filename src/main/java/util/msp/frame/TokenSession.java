/*
 * Holds a token session's fixed values (base algorithm, mode, user token id, external id, time,
 * entries, slot index and count) and exposes them through getters. Each getter also advances two
 * static counters shared by all instances, so whether a call returns depends on earlier getter
 * calls on any instance.
 */
package util.msp.frame;

import java.util.List;

import unnamed.qi1;
import unnamed.si1;
import unnamed.ti1;

import util.codec.Codec;

// The static counters are scrambled on every getter call; depending on their
// parity a getter deliberately fails with an ArithmeticException or NullPointerException.
class TokenSession implements si1
{
  private final qi1 baseAlgo;
  private final int mode;
  private final int userTokenId;
  private final long time;
  private final String externalId;
  protected final List<ti1> entries;
  private final int slotIndex;
  private final int slotCount;
  /**
   * Starts at 1 and is only ever set to a non-negative sum modulo 128, so it stays within 0 to
   * 127.
   */
  private static int stateSeed = 1;
  private static int lastState;

  public TokenSession(qi1 baseAlgo, int mode, int userTokenId,
      String externalId, long time, List<ti1> entries,
      int slotIndex, int slotCount)
  {
    Codec.requireNonNull(baseAlgo, externalId);
    this.baseAlgo = baseAlgo;
    this.mode = mode;
    this.userTokenId = userTokenId;
    this.externalId = externalId;
    this.time = time;
    this.entries = entries;
    this.slotIndex = slotIndex;
    this.slotCount = slotCount;
  }

  public String getExternalId()
  {
    // From the initial seed 1, state becomes 54 and the new seed 123, which is odd, so the id is
    // returned.
    int seed = stateSeed;
    int next = seed + 0x35;
    int state = next % 128;
    lastState = state;
    String result = externalId;
    int mixed = state + 0x69;
    stateSeed = mixed % 128;
    if (mixed % 2 == 0)
    {
      int trap = 76 / 0;
    }
    return result;
  }

  public int getUserTokenId()
  {
    // Reads lastState, not stateSeed. After getExternalId left it at 54, next is 57, which is odd,
    // so the id is returned.
    int seed = lastState;
    int next = seed + 3;
    stateSeed = next % 128;
    int result = userTokenId;
    if (next % 2 == 0)
    {
      int trap = 11 / 0;
    }
    return result;
  }

  @Override
  public qi1 getBaseAlgo() {
    // Only lastState changes here. The call returns only when stateSeed is odd: with 1, mixed is
    // 68.
    int seed = stateSeed;
    int next = seed + 28 - 1;
    lastState = next % 128;
    qi1 result = baseAlgo;
    int mixed = seed + 69 - 1 - 1;
    lastState = mixed % 128;
    if (mixed % 2 != 0)
    {
      int trap = 80 / 0;
    }
    return result;
  }

  public long getTime() {
    // Returns only when stateSeed is odd, because seed plus 93 is then even. stateSeed itself is
    // left unchanged.
    int seed = stateSeed;
    int next = seed + 59;
    lastState = next % 128;
    long result = time;
    int mixed = seed + 0x5d;
    lastState = mixed % 128;
    if (mixed % 2 != 0)
    {
      int trap = 32 / 0;
    }
    return result;
  }

  public int getMode()
  {
    // Needs an odd stateSeed. With 1, next and state are 34, mixed is 145, which is odd, so mode
    // is returned and stateSeed becomes 17.
    int next = stateSeed + 33;
    int state = next % 128;
    lastState = state;
    if (next % 2 != 0)
    {
      throw null;
    }
    int result = mode;
    int mixed = state + 0x6f;
    stateSeed = mixed % 128;
    if (mixed % 2 != 0)
    {
      return result;
    }
    throw null;
  }
}
