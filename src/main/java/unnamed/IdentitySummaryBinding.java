package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.TextWithHeader;

/**
 * The fields of the identity summary, each a header over its value.
 */
public final class IdentitySummaryBinding {
    public final ConstraintLayout root;
    public final TextWithHeader birthDate;
    public final TextWithHeader birthName;
    public final TextWithHeader birthPlace;
    public final TextWithHeader expiryDate;
    public final TextWithHeader firstNames;
    public final TextWithHeader gender;
    public final TextWithHeader documentNumber;
    public final TextWithHeader issuingDate;
    public final TextWithHeader nationality;
    public final TextWithHeader lastName;

    public IdentitySummaryBinding(ConstraintLayout root, TextWithHeader birthDate, TextWithHeader birthName,
            TextWithHeader birthPlace, TextWithHeader expiryDate, TextWithHeader firstNames, TextWithHeader gender,
            TextWithHeader documentNumber, TextWithHeader issuingDate, TextWithHeader nationality, TextWithHeader lastName) {
        this.root = root;
        this.birthDate = birthDate;
        this.birthName = birthName;
        this.birthPlace = birthPlace;
        this.expiryDate = expiryDate;
        this.firstNames = firstNames;
        this.gender = gender;
        this.documentNumber = documentNumber;
        this.issuingDate = issuingDate;
        this.nationality = nationality;
        this.lastName = lastName;
    }
}
