/*
 * Expired-document error dialog built on the id scan template with its header shown. It maps the
 * scanned DocumentType to a local enum whose constants carry the string resource for the
 * section-two title, and sets that title in onCreate once the template has bound the views.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.DocumentType;

/**
 * Dialog displayed when the scanned document has expired.
 */
public class IdScanErrorExpiredDocumentDialog extends IdScanDialogTemplate {

  @BindView(2131362561) public TextView section2TitleView;
  public ExpiredDocumentType documentType;

  public enum ExpiredDocumentType {
    ID_CARD(2131820729),
    PASSEPORT(2131820730),
    RESIDENCE_PERMIT(2131820731);

    public int section2Title;

    ExpiredDocumentType(int section2Title) {
      this.section2Title = section2Title;
    }

    public static ExpiredDocumentType getByDocumentType(DocumentType
        documentType) {
      // Only these three types are accepted: any other constant throws IllegalArgumentException,
      // and a null type throws NullPointerException at the switch.
      switch (documentType) {
        case ID_CARD:
          return ID_CARD;
        case PASSEPORT:
          return PASSEPORT;
        case RESIDENCE_PERMIT:
          return RESIDENCE_PERMIT;
        default:
          throw new IllegalArgumentException(
              "Unsupported document type '" + documentType + "'");
      }
    }
  }

  public IdScanErrorExpiredDocumentDialog(Context context, DocumentType documentType) {
    this(context, ExpiredDocumentType.getByDocumentType(documentType));
  }

  public IdScanErrorExpiredDocumentDialog(Context context, ExpiredDocumentType documentType) {
    super(context, 2131558532, false);
    this.documentType = documentType;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // section2TitleView is null until super.onCreate binds it, so this line must stay after that
    // call.
    section2TitleView.setText(documentType.section2Title);
  }
}
