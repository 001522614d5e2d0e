/*
 * Parses a subtitle Format line into the column positions of start, end, style and text, plus the
 * total column count.
 */
package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {

  public final int endIndex;
  public final int fieldCount;
  public final int startIndex;
  public final int textIndex;
  public final int styleIndex;

  public SubtitleFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public static SubtitleFormat parse(String value) {
    CommonUtil.checkArgument(value.startsWith("Format:"));
    // For example, "Format: Start, End, Text" leaves " Start, End, Text", which splits into three
    // parts. Trimmed and lowercased, these give start 0, end 1, text 2, style -1 and fieldCount 3.
    String[] parts = TextUtils.split(value.substring(7), ",");
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    int startIndex = -1;
    for (int index = 0; index < parts.length; index++) {
      String trim = CommonUtil.toLowerInvariant(parts[index].trim());
      // Unknown names are skipped, and a name repeated later overrides its earlier index.
      switch (trim) {
        case "end": endIndex = index; break;
        case "start": startIndex = index; break;
        case "style": styleIndex = index; break;
        case "text": textIndex = index; break;
      }
    }
    // Style is optional and stays -1. A missing start, end or text column yields null instead of
    // an instance.
    if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
      return null;
    }
    return new SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, parts.length);
  }
}
