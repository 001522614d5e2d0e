package util.fingerprint;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntMath;
import unnamed.KeySpec;
import unnamed.ServiceConfig;
import util.auth.error.SecurityHub;

/**
 * Converts key specifications to and from a single flag byte.
 */
public final class KeyPolicyUtil {
  private static int flowCounter;
  private static int flowIndex = 1;

  /**
   * Builds the flag byte for a key specification.
   *
   * Bits:
   *   bit 7: exportable key
   *   bit 0: secure channel enabled (strict mode when no secure channel config is used)
   *   bit 1: SERVICE is active
   *   bit 2: SOFT is active
   *   bit 3: custom data is present
   *   bit 4: HARDWARE_KEY is active
   *
   * @param key key policy
   * @return flag byte
   */
  public static byte toFlagByte(final KeySpec key) {
    // The flow counters are static and rewritten on every call, so all callers and threads share
    // them.
    int next = flowCounter + 9;
    int index = next % 128;
    flowIndex = index;
    ServiceConfig sC;
    byte bitFlag;
    exportFlag: {
      int exportBit;
      if (next % 2 != 0) {
        sC = key.serviceConfig;
        if (!key.exportable) {
          bitFlag = 0;
          break exportFlag;
        }
        exportBit = 0;
      } else {
        sC = key.serviceConfig;
        if (!key.exportable) {
          bitFlag = 0;
          break exportFlag;
        }
        exportBit = 1;
      }
      // If key is exportable then set bit 7
      bitFlag = (byte) (exportBit | 0x80);
      flowCounter = (index + 15) % 128;
    }

    //  If the secure channel is enabled then set bit 0
    if (sC instanceof SecureChannelConfig) {
      if (((SecureChannelConfig) sC).isEnabled()) {
        flowCounter = (flowIndex + 95) % 128;
        bitFlag |= 0x01;
        flowIndex = (flowCounter + 97) % 128;
      }
    } else {
      flowCounter = (index + 31) % 128;
      if (SecurityHub.isStrictMode()) {
        flowCounter = (flowIndex + 73) % 128;
        bitFlag |= 0x01;
        flowIndex = (flowCounter + 59) % 128;
      }
    }

    //  If service is enabled then set bit 1
    if (sC.isActive(ServiceConfig.Type.SERVICE)) {
      int current = flowIndex;
      flowCounter = (current + 101) % 128;
      bitFlag |= 0x02;
      flowCounter = (current + 21) % 128;
    }

    // If soft is enabled then set bit 2
    if (sC.isActive(ServiceConfig.Type.SOFT)) {
      int step = flowIndex + 49;
      flowCounter = step % 128;
      bitFlag |= 0x04;
    }

    //  Set bit 3 when custom data is present
    if (sC.getCustomData() != null) {
      int current = flowIndex;
      int step = current + 61;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        bitFlag |= 0x08;
      } else {
        bitFlag ^= 0x17;
      }
      flowCounter = (current + 45) % 128;
    }

    // If hardware key is enabled then set bit 4
    if (sC.isActive(ServiceConfig.Type.HARDWARE_KEY)) {
      int current = flowIndex;
      flowCounter = (current + 75) % 128;
      bitFlag |= 0x10;
      flowCounter = (current + 55) % 128;
    }

    int step = flowIndex + 57;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      // Divides by zero on an odd counter
      int unused = 12 / 0;
      return bitFlag;
    }
    return bitFlag;
  }

  /**
   * Reads a policy from a flag byte and return it as a KeySpec.
   *
   * @param data data passed to the secure channel config
   * @param flags flag byte to parse
   * @return key policy
   */
  public static KeySpec parsePolicy(final byte[] data, final byte flags) {
    // Types are added in bit order (SERVICE, SOFT, HARDWARE_KEY), so the resulting array keeps
    // that order.
    final List<ServiceConfig.Type> serviceList = new ArrayList<ServiceConfig.Type>();

    // Check if exportable
    boolean export;
    // The byte is sign-extended to int, so bit 7 makes it negative: 0x81 becomes -127, and -127 &
    // ~0x7F gives -128.
    if ((flags & ~0x7F) == -128) {
      int step = flowCounter + 33;
      flowIndex = step % 128;
      flowCounter = (flowIndex + 63) % 128;
      export = true;
    } else {
      flowIndex = (flowCounter + 9) % 128;
      export = false;
    }

    // Check if the secure channel is enabled
    boolean enabled;
    // Bit 0 maps to the secure channel enabled flag.
    if ((flags & 0x01) == 0x01) {
      int step = flowCounter + 35;
      flowIndex = step % 128;
      enabled = true;
    } else {
      enabled = false;
    }

    // Check if service is available
    if ((flags & 0x02) == 0x02) {
      int step = flowIndex + 109;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        serviceList.add(ServiceConfig.Type.SERVICE);
        // Divides by zero on an odd counter
        int unused = 66 / 0;
      } else {
        serviceList.add(ServiceConfig.Type.SERVICE);
      }
    }

    // Check if soft is available
    if ((flags & 0x04) == 0x04) {
      int step = IntMath.combine(flowCounter, 111, 1, 1);
      flowIndex = step % 128;
      if (step % 2 == 0) {
        serviceList.add(ServiceConfig.Type.SOFT);
        throw null;
      }
      serviceList.add(ServiceConfig.Type.SOFT);
    }

    // Check if hardware key is available
    if ((flags & 0x10) == 0x10) {
      int step = flowCounter + 43;
      flowIndex = step % 128;
      if (step % 2 == 0) {
        serviceList.add(ServiceConfig.Type.HARDWARE_KEY);
        throw null;
      }
      serviceList.add(ServiceConfig.Type.HARDWARE_KEY);
      flowCounter = (flowIndex + 23) % 128;
    }

    // Put together a key spec object
    final KeySpec spec = new KeySpec(export, new SecureChannelConfig(enabled, data, serviceList
        .toArray(new ServiceConfig.Type[0])));
    flowCounter = (flowIndex + 93) % 128;
    return spec;
  }
}
