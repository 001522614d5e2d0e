package util.crypto5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import util.bytes.crypt.Guard;
import util.crypto4.IntMath;
import util.secure.core.CipherSession;
import util.secure.core.MessageFormat;

public final class SettingsStore extends CipherSession {

	public static class Builder implements CipherSession.SessionConfigurator {

		private static char gridWidth = '\u0005';

		private static char[] alphabet = {};

		private final byte[] bytes;

		private MessageFormat source;

		private Map<String, Object> values;

		public Builder(byte[] bytes) {
			this.bytes = bytes;
			source = MessageFormat.DEFAULT;
			values = new HashMap<>();
		}

		public static byte[] getBytes(Builder builder) {
			return builder.bytes;
		}

		public static MessageFormat getSource(Builder builder) {
			return builder.source;
		}

		public static Map getValues(Builder builder) {
			return builder.values;
		}

		public SettingsStore buildStore() {
			ensureMutable();
			final SettingsStore result = new SettingsStore(this);
			sealed = true;
			source = null;
			for (String key : values.keySet()) {
				values.put(key, null);
			}
			values = null;
			return result;
		}

		public Builder putValue(String key, Object value) {
			ensureMutable();
			values.put(key, value);
			return this;
		}

		public Builder setSource(MessageFormat source) {
			ensureMutable();
			if (source != null) {
				this.source = source;
			}
			return this;
		}

		private void ensureMutable() {
			if (sealed) {
				throw new IllegalStateException(decodeString("", (byte) 17, 51).intern());
			}
		}

		private boolean sealed = false;

		@Override
		public CipherSession.SessionConfigurator withFormat(MessageFormat message) {
			return setSource(message);
		}

		@Override
		public CipherSession.SessionConfigurator withParameter(String key, Object value) {
			return putValue(key, value);
		}

		@Override
		public CipherSession build() {
			return buildStore();
		}

		// Decodes an obfuscated string pair by pair of characters over the alphabet grid
		private static String decodeString(String s, byte shift, int length) {
			char[] chars = s != null ? s.toCharArray() : null;
			char[] tr = alphabet;
			char width = gridWidth;
			char[] chars2 = new char[length];

			if ((length % 2) != 0) {
				length--;
				chars2[length] = (char) (chars[length] - shift);
			}

			if (length > 1) {
				for (int i = 0; i < length; i += 2) {
					char c = chars[i];
					char c1 = chars[i + 1];
					if (c != c1) {
						int rowA = IntMath.divide(c, width);
						int colA = IntMath.remainder(c, width);
						int rowB = IntMath.divide(c1, width);
						int colB = IntMath.remainder(c1, width);
						if (colA == colB) {
							rowA = IntMath.wrapIndex(rowA, width);
							rowB = IntMath.wrapIndex(rowB, width);
							colA = IntMath.multiplyAdd(rowA, colA, width);
							colB = IntMath.multiplyAdd(rowB, colB, width);
							chars2[i] = tr[colA];
							chars2[i + 1] = tr[colB];
						} else if (rowA == rowB) {
							colA = IntMath.wrapIndex(colA, width);
							colB = IntMath.wrapIndex(colB, width);
							rowA = IntMath.multiplyAdd(rowA, colA, width);
							rowB = IntMath.multiplyAdd(rowB, colB, width);
							chars2[i] = tr[rowA];
							chars2[i + 1] = tr[rowB];
						} else {
							int k = IntMath.multiplyAdd(rowA, colB, width);
							colB = IntMath.multiplyAdd(rowB, colA, width);
							chars2[i] = tr[k];
							chars2[i + 1] = tr[colB];
						}
					} else {
						chars2[i] = (char) (c - shift);
						chars2[i + 1] = (char) (c1 - shift);
					}
				}
			}

			return new String(chars2);
		}
	}

	// Rebuilds an obfuscated message from the message tables and converts it through a reflectively resolved method
	private static String decodeMessage(byte mask, int index, int length, short shift, int first) {
		try {
			StringBuilder builder = new StringBuilder();
			int lengthOffset = messageLengthOffset;
			int count = length + lengthOffset;
			boolean fromTable = count == -1;
			if (fromTable) {
				byte[] bytes = messageData;
				if (bytes == null) {
					count = (short) (wideMessageData[messageIndexOffset + index] + lengthOffset);
				} else {
					count = (byte) (bytes[messageIndexOffset + index] + lengthOffset);
				}
			}
			if (count > 0) {
				int position = index + count - 2 + messageIndexOffset + (fromTable ? 1 : 0);
				char current = (char) (first + messageCharOffset);
				builder.append(current);
				for (int i = 1; i < count; i++) {
					byte[] bytes = messageData;
					short value;
					if (bytes != null) {
						value = (byte) (bytes[position] + shift);
					} else {
						value = (short) (wideMessageData[position] + shift);
					}
					position--;
					current += value ^ mask;
					builder.append(current);
				}
			}
			try {
				Class<Object> type = Object.class;
				byte nameKey = (byte) (nameSeed & 5);
				byte nameShift = (byte) (nameKey - 1);
				return (String) type.getMethod(decodeName(nameKey, nameShift, nameShift), null).invoke(builder, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Decodes a method name from the name table
	private static String decodeName(short seed, byte offsetKey, byte lengthKey) {
		int position = 10 - offsetKey * 7;
		byte[] table = nameData;
		int length = 8 - lengthKey * 3;
		int current = seed * 12 + 104;
		byte[] result = new byte[length];
		int index = 0;
		if (table == null) {
			current = length + -current + 3;
		}
		while (true) {
			position++;
			result[index] = (byte) current;
			if (++index == length) {
				return new String(result, 0);
			}
			current = current + -table[position] + 3;
		}
	}

	public Object lookup(String key) {
		return values.get(key);
	}

	public byte[] getData() {
		if (Guard.isActive()) {
			throw new IllegalArgumentException(decodeMessage((byte) -18, -445134005, -44, (short) 0, -1667098710).intern());
		}
		return data;
	}

	public MessageFormat getSource() {
		return source;
	}

	private final MessageFormat source;

	private final Map<String, Object> values;

	private final byte[] data;

	private SettingsStore(Builder builder) {
		if (Guard.isActive()) {
			throw new IllegalArgumentException(decodeMessage((byte) -18, -445134005, -44, (short) 0, -1667098710).intern());
		}
		data = Builder.getBytes(builder);
		source = Builder.getSource(builder);
		values = new HashMap<>(Builder.getValues(builder).size());
		for (Map.Entry entry : (Set<Map.Entry>) Builder.getValues(builder).entrySet()) {
			((Map) values).put(entry.getKey(), entry.getValue());
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static short[] wideMessageData;

	private static byte[] messageData;

	private static byte[] nameData;

	private static int nameSeed;

	private static int messageIndexOffset;

	private static int messageCharOffset;

	private static int messageLengthOffset;

	private static void initTables() {
		nameData = new byte[] {};
		nameSeed = 211;
	}

	static {
		initTables();
		messageIndexOffset = 445134005;
		messageCharOffset = 1667098790;
		messageLengthOffset = 70;
		messageData = new byte[] {};
	}
}
