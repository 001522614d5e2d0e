/*
 * Holds the TextView whose text classifier is looked up; ManagerLookup asks that view's context
 * for the TextClassificationManager.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class TextClassifierHelper {
  public final TextView textView;
  public TextClassifier textClassifier;

  public TextClassifierHelper(TextView textView) {
    // Throws NullPointerException at construction when textView is null.
    this.textView = Preconditions.checkNotNull(textView);
  }

  public static final class ManagerLookup {
    public static TextClassifier obtainTextClassifier(TextView textView) {
      TextClassificationManager textClassificationManager =
          textView.getContext().getSystemService(TextClassificationManager.class);
      // Without that system service it returns TextClassifier.NO_OP, which classifies nothing,
      // rather than null.
      return textClassificationManager != null
          ? textClassificationManager.getTextClassifier()
          : TextClassifier.NO_OP;
    }
  }
}
