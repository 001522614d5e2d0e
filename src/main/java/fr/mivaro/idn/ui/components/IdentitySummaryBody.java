/*
 * Shows a read-only summary of a person's identity and identity document as a set of labelled
 * fields. applyStyle inflates the layout, requires each field view and fails with the first
 * missing ID. The two setView overloads fill those fields from either a stored identity record or
 * signup input. The static helpers hide a field whose text is empty or whose date is null instead
 * of showing it blank. A hidden field is not made visible again by these helpers, so later calls
 * with new data leave it hidden.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.IdentityDetails;
import unnamed.IdentityRecord;
import unnamed.IdentitySummaryBinding;
import unnamed.NationalityInfo;
import unnamed.SignupInput;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public class IdentitySummaryBody extends StyleableView {

  /**
   * Set by applyStyle; every setter reads its views from it.
   */
  public IdentitySummaryBinding binding;

  public IdentitySummaryBody(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
   */
  public static void setTextOrHide(String text, TextWithHeader view) {
    if (TextUtils.isEmpty(text)) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
    }
  }

  @Override
  public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
    // Not attached yet, so nothing is added unless all ten fields are found.
    View root =
        LayoutInflater.from(context)
            .inflate(2131558469, IdentitySummaryBody.this, false);

    // Each required child is looked up in turn; the first missing one is reported below
    int missingId = 2131361913;
    TextWithHeader birthDate = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361913);
    if (birthDate != null) {
      missingId = 2131361914;
      TextWithHeader birthName = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361914);
      if (birthName != null) {
        missingId = 2131361915;
        TextWithHeader birthPlace = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361915);
        if (birthPlace != null) {
          missingId = 2131362222;
          TextWithHeader expiryDate = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362222);
          if (expiryDate != null) {
            missingId = 2131362230;
            TextWithHeader firstNames = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362230);
            if (firstNames != null) {
              missingId = 2131362254;
              TextWithHeader gender = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362254);
              if (gender != null) {
                missingId = 2131362303;
                TextWithHeader idDoc = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362303);
                if (idDoc != null) {
                  missingId = 2131362330;
                  TextWithHeader issuingDate = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362330);
                  if (issuingDate != null) {
                    missingId = 2131362474;
                    TextWithHeader nationality = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362474);
                    if (nationality != null) {
                      missingId = 2131362860;
                      TextWithHeader usageName = (TextWithHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362860);
                      if (usageName != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's top
                        // element must be one.
                        binding =
                            new IdentitySummaryBinding(
                                (ConstraintLayout) root,
                                birthDate,
                                birthName,
                                birthPlace,
                                expiryDate,
                                firstNames,
                                gender,
                                idDoc,
                                issuingDate,
                                nationality,
                                usageName);

                        // Added only after every field was found and bound.
                        addView(root);
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // missingId still holds the ID of the lookup that failed, and its resource name goes into the
    // message.
    String message =
        "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Writes the day, month and four-digit year with spaces around the slashes, in the device
   * locale. A new formatter is made on each call.
   */
  public static void setDateOrHide(Date date, TextWithHeader view) {
    if (date == null) {
      view.setVisibility(View.GONE);
    } else {
      String value = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault()).format(date);
      view.setText(value);
    }
  }

  /**
   * An empty or null nationality hides the field.
   */
  public void setNationality(String value) {
    setTextOrHide(value, (TextWithHeader) binding.nationality);
  }

  public void setAllFirstNames(String value) {
    setTextOrHide(value, (TextWithHeader) binding.firstNames);
  }

  public void setBirthPlace(String value) {
    setTextOrHide(value, (TextWithHeader) binding.birthPlace);
  }

  /**
   * Any value other than exactly "M" gets the second label; a null label gives null, so the
   * field is hidden.
   */
  public final String genderLabel(String label) {
    if (label == null) {
      return null;
    }
    if (label.equals("M")) {
      return getContext().getString(2131886504);
    }
    return getContext().getString(2131886503);
  }

  /**
   * A null record changes nothing; otherwise identity and identityDocument are read directly.
   * Every field this overload handles is either filled or hidden, except nationality.
   */
  public void setView(IdentityRecord identityRecord) {
    if (identityRecord == null) {
      return;
    }
    IdentityDetails identity = identityRecord.identity;
    String allFirstNames = identity.firstName;
    // Joins the first name and middle names into one comma-separated list: first name "A" with
    // middle names "B C" becomes "A, B, C". An empty middle name leaves the first name as it is.
    if (!TextUtils.isEmpty(identity.middleName)) {
      allFirstNames =
          allFirstNames + ", " + identity.middleName.replace(" ", ", ");
    }
    this.setAllFirstNames(allFirstNames);
    this.setBirthPlace(identityRecord.identity.birthCity);
    NationalityInfo nationality = identityRecord.identity.nationality;
    // Without nationality info the field is left as it was, neither filled nor hidden.
    if (nationality != null) {
      this.setNationality(nationality.label);
    }

    // genderLabel turns a missing value into null, so the gender field is hidden.
    setTextOrHide(genderLabel(identityRecord.identity.sex), (TextWithHeader) binding.gender);
    setTextOrHide(identityRecord.identity.birthName, (TextWithHeader) binding.birthName);
    setTextOrHide(identityRecord.identity.lastName, (TextWithHeader) binding.lastName);
    // The three dates in this overload use the spaced format of setDateOrHide.
    setDateOrHide(identityRecord.identity.birthDate, (TextWithHeader) binding.birthDate);
    setTextOrHide(
        identityRecord.identityDocument.number, (TextWithHeader) binding.documentNumber);
    setDateOrHide(
        identityRecord.identityDocument.expirationDate, (TextWithHeader) binding.expiryDate);
    setDateOrHide(
        identityRecord.identityDocument.emittingDate, (TextWithHeader) binding.issuingDate);
  }

  /**
   * As in setDateOrHide, a null date here hides the view rather than being formatted.
   */
  public void setView(SignupInput signupInput) {
    // A null input changes nothing. This overload never touches the first names, birth place or
    // nationality fields.
    if (signupInput == null) {
      return;
    }
    setTextOrHide(genderLabel(signupInput.identityData.gender), (TextWithHeader) binding.gender);
    setTextOrHide(signupInput.identityData.birthName, (TextWithHeader) binding.birthName);
    setTextOrHide(signupInput.identityData.lastName, (TextWithHeader) binding.lastName);
    // Unlike setDateOrHide, dates here use slashes without spaces, so the same date reads
    // differently in the two overloads.
    String date =
        signupInput.identityData.birthDate == null
            ? null
            : new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
                .format(signupInput.identityData.birthDate);
    setTextOrHide(date, (TextWithHeader) binding.birthDate);
    date =
        signupInput.documentData.issuingDate == null
            ? null
            : new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
                .format(signupInput.documentData.issuingDate);
    setTextOrHide(date, (TextWithHeader) binding.issuingDate);
    date =
        signupInput.documentData.expiryDate == null
            ? null
            : new SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
                .format(signupInput.documentData.expiryDate);
    setTextOrHide(date, (TextWithHeader) binding.expiryDate);
    // Document number last, hidden when empty like the other text fields.
    setTextOrHide(signupInput.documentData.documentNumber, (TextWithHeader) binding.documentNumber);
  }
}
