package unnamed;

import java.util.Collections;
import java.util.Set;

public final class TextMatchState {
    public final int initialIndex;

    /**
     * -1 marks an unset index, which offsetIfEquals passes through unchanged.
     */
    public int startIndex = -1;
    public int endIndex = -1;
    public int focusIndex = -1;
    public int anchorIndex = -1;
    public int pivotIndex = -1;

    public String label = "";
    public String hint = "";
    public int maxLines;
    public int lineCount;
    public boolean dirty;
    public Set<String> tags = Collections.emptySet();

    public String  category = "";
    public String  parentId = null;
    public boolean enabled = false;
    public float weight;
    public boolean selected = false;
    public TextMatchState() {
        initialIndex = -1;
        dirty = false;
    }

    /**
     * Adds {@code newOffset} when {@code ref} equals {@code newRef}, returns -1 on a mismatch, and leaves
     * {@code offset} unchanged when {@code ref} is empty or {@code offset} is -1.
     */
    public static int offsetIfEquals(int offset, String ref, int newOffset, String newRef) {
        // Example: (5, "a", 3, "a") gives 8; (5, "a", 3, "b") gives -1; (5, "", 3, "b") gives 5.
        return ref.isEmpty() || offset == -1 ? offset : ref.equals(newRef) ? offset + newOffset : -1;
    }
}
