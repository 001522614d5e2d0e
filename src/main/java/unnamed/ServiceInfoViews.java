/*
 * Holds the views of a service information screen by role, so callers reach them without repeated
 * lookups. Each constructor fills all six fields from its arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.BulletPoint;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class ServiceInfoViews {
   public final View title;
   public final View button;
   public final ViewGroup bulletPoint;
   public final View description;
   public final View logo;
   public final View container;

   /**
    * ServiceLoginDialog uses this form, passing its link as button and its two ServiceInfosStep
    * views as bulletPoint and description.
    */
   public ServiceInfoViews(ViewGroup root, View title, View button, ViewGroup bulletPoint, ViewGroup description, View logo, View container) {
      this.title = title;
      this.button = button;
      this.bulletPoint = bulletPoint;
      this.description = description;
      this.logo = logo;
      this.container = container;
   }

   /**
    * Typed form that takes its arguments in a different order; description is a TextView here but
    * a ViewGroup in the other constructor.
    */
   public ServiceInfoViews(ScrollView root, Button button, LinearLayout container, ImageView logo, BulletPoint bulletPoint, TextView description, TitleTextView title) {
      this.button = button;
      this.container = container;
      this.logo = logo;
      this.bulletPoint = bulletPoint;
      this.description = description;
      this.title = title;
   }
}
