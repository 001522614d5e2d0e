/*
 * Describes a document page by its physical width and height and an aspect ratio used when
 * capturing. Three preset sizes get fixed ratios and are marked as known, and any other size gets
 * width divided by height. The preset lists group these sizes as capture targets; Configuration
 * uses DocumentModeICAO as its default. The static initializer fills the key tables before
 * toString calls decode to build its format string.
 */
package com.galtador.idv.sdk.doc.api;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class Document {
	public static final Document DocumentTD1 = new Document(85.60f, 53.98f);
	public static final Document DocumentTD2 = new Document(105f, 74f);
	public static final Document DocumentTD3 = new Document(125f, 88f);

	/**
	 * Each list is an anonymous ArrayList subclass, and the same instance is handed to every
	 * caller, so a change made through one reference is seen by all.
	 */
	public static final List<Document> DocumentModeIdDocument = new ArrayList<Document>() {{
		add(DocumentTD1);
		add(DocumentTD2);
	}};

	public static final List<Document> DocumentModePassport = new ArrayList<Document>() {{
		add(DocumentTD3);
	}};

	public static final List<Document> DocumentModeICAO = new ArrayList<Document>() {{
		add(DocumentTD1);
		add(DocumentTD2);
		add(DocumentTD3);
	}};
	private float width;
	private float height;
	private double aspectRatio;
	private boolean fromKnownSize;

	public Document(float width, float height) {
		this.width = width;
		this.height = height;
		fromKnownSize = true;
		// Only exact float values match these branches, so a size computed some other way that
		// differs in the last bit falls to the else branch.
		if (width == 85.60f && height == 53.98f) {
			aspectRatio = 1.585800051689148d;
		} else if (width == 105f && height == 74f) {
			aspectRatio = 1.4187999963760376d;
		} else if (width == 125f && height == 88f) {
			aspectRatio = 1.4204000234603882d;
		} else {
			// Float division, for example new Document(100f, 50f) gives 2.0 and isICAO false; a
			// zero height gives Infinity or NaN instead of throwing.
			aspectRatio = width / height;
			fromKnownSize = false;
		}
	}

	public double aspectRatio() {
		return aspectRatio;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Document document = (Document) o;
		// fromKnownSize is left out because it follows from width and height, so equal objects
		// still hash alike.
		return Float.compare(document.width, width) == 0 && Float.compare(document.height, height) == 0;
	}

	@Override
	public int hashCode() {
		// For DocumentTD1: 85 + (53 << 13) + 1 = 85 + 434176 + 1 = 434262.
		return (((int) width) & 0x1fff) + ((((int) height) & 0x1fff) << 13) + (fromKnownSize ? 1 : 0);
	}

	public boolean isICAO() {
		return fromKnownSize;
	}

	@Override
	public String toString() {
		// Locale.ROOT keeps the number formatting the same on every device.
		return String.format(Locale.ROOT,
				decode((byte) (TextUtils.lastIndexOf("", '0', 0) - 59),
						-346543220 - Color.blue(0), TextUtils.lastIndexOf("", '0') + 578651550,
						(short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 87),
						(ViewConfiguration.getFadingEdgeLength() >> 16) - 26).intern(),
				width, height);
	}


	static {
		// The key fields below have no initializers, so the values set here are not reset when
		// class initialization reaches them.
		initKeys();
	}

	private static byte[] byteKeys;
	private static short[] shortKeys;
	private static int xorKey;
	private static int shift;
	private static int offset;

	public static void initKeys() {
		byteKeys = new byte[]{-16, 71, 23, 36, -64, 45, 71, 23, 36, };
		xorKey = -578651512;
		shift = 25;
		offset = 346543220;
	}

	/**
	 * The output length is offsetStartIndex + shift, read from the key table when that sum is -1.
	 * The first char is shiftSeed + xorKey, and each later char adds (key + xorIndex) ^ xorSeed
	 * while walking the table backward. A length of zero or less returns an empty string.
	 */
	private static String decode(byte xorSeed, int step, int shiftSeed, short xorIndex, int offsetStartIndex) {
		StringBuilder result = new StringBuilder();
		int numKeys = offsetStartIndex + shift;
		// A length of -1 means the real length is stored in the key table
		boolean fromByte = numKeys == -1;
		if (fromByte) {
			byte[] byteKeys = Document.byteKeys;
			if (byteKeys != null) {
				numKeys = (byte) (byteKeys[offset + step] + shift);
			} else {
				numKeys = (short) (shortKeys[offset + step] + shift);
			}
		}
		if (numKeys > 0) {
			int shiftEncodedIndex = 1;
			char curEncrypted = (char) (shiftSeed + xorKey);
			int encryptIndex = step + numKeys - 2 + offset;
			encryptIndex += fromByte ? 1 : 0;
			result.append(curEncrypted);
			while (shiftEncodedIndex < numKeys) {
				byte[] byteKeys = Document.byteKeys;
				if (byteKeys != null) {
					curEncrypted += (byte) (byteKeys[encryptIndex] + xorIndex) ^ xorSeed;
				} else {
					curEncrypted += (short) (shortKeys[encryptIndex] + xorIndex) ^ xorSeed;
				}
				result.append(curEncrypted);
				encryptIndex--;
				shiftEncodedIndex++;
			}
		}
		return result.toString();
	}

}
