/*
 * A value object pairing a title and a description, with Gson field names and equality based on
 * both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TitleDescription {
    @SerializedName("description")
    private final String description;
    @SerializedName("title")
    private final String title;

    public TitleDescription(String description, String title) {
        this.description = description;
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TitleDescription)) {
            return false;
        } else {
            TitleDescription that = (TitleDescription)other;
            // Intrinsics.areEqual compares null-safely, so two instances with null descriptions
            // still count as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on both fields, so it requires a non-null description and title;
        // the result is 31 * hash(description) + hash(title).
        int result = this.description.hashCode() * 31;
        return result + this.title.hashCode();
    }

    @Override
    public final String toString() {
        // The title comes first, separated by one space: title "Intro" and description "Start
        // here" give "Intro Start here".
        return this.title + " " + this.description;
    }
}
