/*
 * Bottom dialog that inflates a template, sets the header title from a string resource and
 * rewrites the description text. The rewrite uses a value supplied by DescriptionTextUpdater. If
 * the description view is absent, it throws a NullPointerException naming that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.HeaderTertiary;

public final class TitleDialog extends TemplateDialog {
  public TitleDialog(Context context) {
    super(context);

    View view = getLayoutInflater().inflate(2131558522, null, false);
    BottomDialogTemplate template = (BottomDialogTemplate) view;
    TextView description = (TextView) ViewLookup.findChildViewById(view, 2131362763);
    if (description == null) {
      String resourceName = view.getResources().getResourceName(2131362763);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The same template object fills two slots of the binding.
    DialogBinding binding = new DialogBinding(1, template, template, description);

    switch (1) {
      default:
        setTemplateContent(template);

        ((HeaderTertiary) templateBinding.header).setTitle(2131886224);

        // The text the layout already holds is the input to the formatter, so it serves as the
        // pattern the formatted result is built from.
        description.setText(
            SpanTextFormatter.format(
                description.getText(), new TitleDialog.DescriptionTextUpdater(binding)));
        return;
    }
  }

  /** Supplies the value used when formatting the description text. */
  public static final class DescriptionTextUpdater extends SpanTextFormatter.ViewHolder {

    public DescriptionTextUpdater(DialogBinding binding) {
      // The value is looked up from the binding's content view, the description TextView, using a
      // fixed resource ID.
      this.value = TitleFinder.find((TextView) binding.content, 2131296259);
    }

  }
}
