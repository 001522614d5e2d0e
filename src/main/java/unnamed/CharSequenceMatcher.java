/*
 * Maps an IndexRange to the slice of the stored character sequence it covers. A null range fails
 * fast through the Kotlin null check.
 */
package unnamed;

public final class CharSequenceMatcher extends HttpReaderBase implements DialogListener {
    public final CharSequence charSequence;

    public CharSequenceMatcher(CharSequence charSequence) {
        super(1);
        this.charSequence = charSequence;
    }

    public final Object invoke(Object obj) {
        IndexRange range = (IndexRange) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNull(range, "it");
        return StringsKt.substring(this.charSequence, range);
    }
}
