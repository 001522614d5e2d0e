/*
 * Bottom dialog that presents one external service, picked by the logo resource id given to the
 * constructor. The constructor inflates the layout and finds six child views one by one, throwing
 * a NullPointerException that names the first one missing. Once all are found, it looks up the
 * provider in the ServiceProvider table. From that entry it fills the title text, the logo, which
 * step view is visible and the link URL. It then logs a view event and wires the link's click
 * handler and accessibility delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import fr.mivaro.idn.ui.components.BottomDialogTemplate;
import fr.mivaro.idn.ui.components.Link;
import fr.mivaro.idn.ui.components.ServiceInfosStep;
import fr.mivaro.idn.ui.components.TitleTextView;

public final class ServiceLoginDialog extends BaseBottomDialog {
   public static final int INITIAL = 0;
   /**
    * Set once all six lookups succeed; the dialog keeps it for later access to these views.
    */
   public final ServiceInfoViews bindings;
   /**
    * Wraps the chosen provider's tracking name.
    */
   public final LiteralValue tracking;

   public ServiceLoginDialog(Context context, int logo) {
      super(context);
      // Inflated without a parent; the root must be a BottomDialogTemplate, since it is cast to
      // one once all lookups succeed.
      View view = this.getLayoutInflater().inflate(2131558560, null, false);
      // Holds the id of the lookup in progress and is reassigned before each one, so the failure
      // path below names the first view not found.
      int missingViewId = 2131361874;
      TitleTextView titleTextView = (TitleTextView) view.findViewById(2131361874);
      if (titleTextView != null) {
         missingViewId = 2131361982;
         Link link = (Link) view.findViewById(2131361982);
         if (link != null) {
            missingViewId = 2131362509;
            ServiceInfosStep step = (ServiceInfosStep) view.findViewById(2131362509);
            if (step != null) {
               missingViewId = 2131362657;
               ServiceInfosStep step2 = (ServiceInfosStep) view.findViewById(2131362657);
               if (step2 != null) {
                  missingViewId = 2131362658;
                  ImageView imgView = (ImageView) view.findViewById(2131362658);
                  if (imgView != null) {
                     missingViewId = 2131362707;
                     LinearLayout inContent = (LinearLayout) view.findViewById(2131362707);
                     if (inContent != null) {
                        BottomDialogTemplate templateView = (BottomDialogTemplate)view;
                        this.bindings = new ServiceInfoViews(templateView, titleTextView, link, step, step2, imgView, inContent);
                        this.setContentView((View)templateView);
                        // Throws IllegalArgumentException if the logo id matches no provider, so
                        // the caller must pass one of the enum's logo values.
                        ServiceProvider provider = ServiceProvider.findByLogo(logo);
                        // The provider's advantage string is formatted with a TitleViewHolder
                        // built on this dialog before it becomes the title.
                        CharSequence formatted = TextFormatter.format(this.getContext().getString(provider.advantageText), new TitleViewHolder(this));
                        titleTextView.setText(formatted);
                        imgView.setImageResource(provider.logo);
                        // The first two providers show step2 and hide step; every other provider,
                        // whether listed or reached through default, does the reverse.
                        switch (provider) {
                           case LA_POSTE:
                           case LA_BANQUE_POSTALE:
                              step2.setVisibility(View.VISIBLE);
                              step.setVisibility(View.GONE);
                              break;
                           case MON_COMPTE_FORMATION:
                           case SERVICE_PUBLIC:
                           case MES_DROITS_SOCIAUX:
                           case INFO_RETRAITE:
                           case ENEDIS:
                           case HARMONIE:
                           case AMELI:
                           case ANTS:
                           case ASSURANCE_RETRAITE:
                           case AGIRC_ARRCO:
                           case IMPOTS_GOUV:
                           default:
                              step2.setVisibility(View.GONE);
                              step.setVisibility(View.VISIBLE);
                        }
                        link.setUrl(provider.url);
                        this.tracking = new LiteralValue(provider.trackingGestureName);
                        // The event name is prefixed to the tracking name, so "impot" gives
                        // "Menu_carte_impot"; it is always logged with "HP_connecte".
                        AnalyticsTracker.trackView("Menu_carte_" + provider.trackingGestureName, "HP_connecte");
                        link.setOnClickListener(new ClickHandler3(12, this));
                        // Both the click handler and the accessibility delegate keep a reference
                        // to this dialog, and the delegate also receives the provider.
                        ViewCompat.setAccessibilityDelegate(link, new ServiceAccessibilityDelegate(this, provider));
                        return;
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the id is turned into its resource name for the
      // message.
      String missingId = view.getResources().getResourceName(missingViewId);
      NullPointerException exception = new NullPointerException("Missing required view with ID: " + missingId);
      throw exception;
   }

   /**
    * Table of supported providers. Constructor arguments run logo, advantage text, URL, tracking
    * name, service name, which differs from the field order.
    */
   public enum ServiceProvider {
      LA_POSTE(2131231285, 2131886596, "https://www.mail-carrier.example/", "la_poste", "Mail Carrier"),
      LA_BANQUE_POSTALE(2131231284, 2131886595, "https://www.carrier-bank.example/", "la_banque_postale", "Carrier Bank"),
      MON_COMPTE_FORMATION(2131231287, 2131886598, "https://www.moncompteformation.gouv.fr/espace-prive/html/#/", "mon_compte_formation", "Mon Compte Formation"),
      SERVICE_PUBLIC(2131231288, 2131886599, "https://www.service-public.fr/compte/se-connecter", "service_public", "Service-Public.fr"),
      MES_DROITS_SOCIAUX(2131231286, 2131886597, "https://mesdroitssociaux.gouv.fr/dd1pnds-ria/index.html", "mes_droits_sociaux", "Mes droits sociaux"),
      INFO_RETRAITE(2131231283, 2131886594, "https://www.info-retraite.fr/portail-services/#/login", "info_retraite", "Info Retraite"),
      AGIRC_ARRCO(2131231276, 2131886587, "https://espace-personnel.agirc-arrco.fr/auth/login", "agirc_arrco", "AGIRC et ARRCO"),
      ENEDIS(2131231280, 2131886591, "https://mon-compte-particulier.enedis.fr/", "enedis", "ENEDIS"),
      HARMONIE(2131231281, 2131886592, "https://harmonie-mutuelle.fr/web/tout-harmonie", "harmonie_mutuelle", "Harmonie mutuelle"),
      AMELI(2131231277, 2131886588, "https://assure.ameli.fr/PortailAS/appmanager/PortailAS/assure?_nfpb=true&_pageLabel=as_login_page&connexioncompte_2actionEvt=afficher", "assurance_maladie", "l'Assurance Maladie"),
      ANTS(2131231278, 2131886589, "https://ants.gouv.fr/", "ants", "l'ANTS"),
      ASSURANCE_RETRAITE(2131231279, 2131886590, "https://www.lassuranceretraite.fr/portail-services-ng/authentication", "assurance_retraite", "l'Assurance Retraite"),
      IMPOTS_GOUV(2131231282, 2131886593, "https://cfspart.impots.gouv.fr/LoginAccess", "impot", "impots.gouv.fr");


      public int advantageText;
      public int logo;
      public String trackingGestureName;
      public String url;
      public String serviceName;

      private ServiceProvider(int logo, int advantageText, String url, String trackingGestureName, String serviceName) {
         this.advantageText = advantageText;
         this.logo = logo;
         this.trackingGestureName = trackingGestureName;
         this.url = url;
         this.serviceName = serviceName;
      }

      /**
       * Linear search in declaration order that returns the first provider whose logo matches, so
       * logo ids must stay unique for each lookup to be unambiguous.
       */
      public static ServiceProvider findByLogo(int logo) {
         ServiceProvider[] serviceProviderArr = values();
         int count = serviceProviderArr.length;

         for(int i = 0; i < count; ++i) {
            ServiceProvider provider = serviceProviderArr[i];
            if(provider.logo == logo) {
               return provider;
            }
         }

         String prefix = "[app.SBSA] Unknown service logo id '";
         // The capacity covers the prefix, up to 11 characters for an int such as -2147483648, and
         // the closing quote.
         StringBuilder builder = new StringBuilder(prefix.length() + 11 + 1);
         String message = builder.append(prefix).append(logo).append('\'').toString();
         IllegalArgumentException exception = new IllegalArgumentException(message);
         throw exception;
      }
   }
}
