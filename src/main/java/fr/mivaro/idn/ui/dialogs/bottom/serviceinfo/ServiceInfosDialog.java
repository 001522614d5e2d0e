/*
 * Shows a dialog describing one service, chosen by the int passed to the constructor, which must
 * equal some Service constant's logo. The constructor binds the layout, fills the advantage text,
 * logo and link from that constant, and records a screen view. The access button records a click
 * and opens the stored URL. Service holds four values for each constant: a logo resource, an
 * advantage text resource, a URL and a tracking name.
 */
package fr.mivaro.idn.ui.dialogs.bottom.serviceinfo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Link;

import unnamed.BaseServiceDialog;
import unnamed.NavigationHelper;
import unnamed.TextFormatter;
import unnamed.TrackingHelper;

public class ServiceInfosDialog extends BaseServiceDialog {


    @BindView(R.id.advantageText)
    public TextView advantageTextView;

    @BindView(R.id.serviceLogo)
    public ImageView serviceLogoView;
    @BindView(R.id.validation_button)
    public Link button;

    public TrackingHelper tracker;

    public ServiceInfosDialog(Context context, int service) {
        super(context);
        setContentView(2131558550);
        // Bound against the window's decor view, which holds the content set just above, so
        // setContentView must come first.
        ButterKnife.bind(this, getWindow().getDecorView());

        // An id that matches no constant throws IllegalArgumentException here, so the constructor
        // fails and no dialog is returned.
        ServiceInfosDialog.Service s = ServiceInfosDialog.Service.findByLogo(service);

        String advantage = getContext().getString(s.advantageText);
        advantageTextView.setText(TextFormatter.format(advantage, new TextFormatter.Options()));
        serviceLogoView.setImageResource(s.logo);
        // The URL is kept on the Link button and read back from it in the click handler.
        button.setUrl(s.url);

        // The screen event here and the click event later both use the tracker's serviceName, so
        // one dialog reports both under the same name.
        tracker = new TrackingHelper(s.trackingGestureName);
        tracker.trackScreen("Menu_carte_" + tracker.serviceName, "HP_connecte");
    }

    @OnClick
    public void onClickAccessWebsite() {
        tracker.trackClick("Acceder_" + tracker.serviceName);
        NavigationHelper.openUrl(getContext(), button.url);
    }

    public enum Service {
        AMELI(2131231165, 2131820953, "https://assure.ameli.fr/PortailAS/appmanager/PortailAS/assure?_nfpb=true&_pageLabel=as_login_page&connexioncompte_2actionEvt=afficher","assurance_maladie"),
        ANTS(2131231166, 2131820954, "https://ants.gouv.fr/","ants"),
        AGIRC_ARRCO(2131231164, 2131820952, "https://espace-personnel.agirc-arrco.fr/auth/login","agirc_arrco"),
        ASSURANCE_RETRAITE(2131231167, 2131820955, "https://www.lassuranceretraite.fr/portail-services-ng/authentication","assurance_retraite"),
        BOURSORAMA(2131231168, 2131820956, "https://ouvrir-un-compte.boursorama-banque.com/compte-bancaire/","boursorama"),
        DIPLOME_GOUV(2131231169, 2131820957, "https://diplome.gouv.fr/sanddiplome/login","diplome"),
        MES_DROITS_SOCIAUX(2131231174, 2131820962, "https://mesdroitssociaux.gouv.fr/dd1pnds-ria/index.html","mes_droits_sociaux"),
        ENEDIS(2131231170, 2131820958, "https://mon-compte-particulier.enedis.fr/","enedis"),
        MON_COMPTE_FORMATION(2131231175, 2131820963, "https://www.moncompteformation.gouv.fr/espace-prive/html/#/","mon_compte_formation"),
        HARMONIE(2131231171, 2131820959, "https://harmonie-mutuelle.fr/web/tout-harmonie","harmonie_mutuelle"),
        IMPOTS_GOUV(2131231172, 2131820960, "https://cfspart.impots.gouv.fr/LoginAccess","impot"),
        INFO_RETRAITE(2131231173, 2131820961, "https://www.info-retraite.fr/portail-services/#/login","info_retraite"),
        SERVICE_PUBLIC(2131231176, 2131820964, "https://www.service-public.fr/compte/se-connecter","service_public");

        public int logo;

        public String url;

        public String trackingGestureName;

        public int advantageText;

        /**
         * Arguments come in the order logo, advantage text, URL, tracking name. The two ints have
         * the same type, so swapping them compiles, but findByLogo matches on the first only.
         */
        Service(int logo, int advantageText, String url, String trackingGestureName) {
            this.advantageText = advantageText;
            this.logo = logo;
            this.trackingGestureName = trackingGestureName;
            this.url = url;
        }

        /**
         * Linear scan that returns the first constant whose logo equals the argument. The logo ids
         * in the table are all distinct, so each maps to exactly one constant. For example,
         * passing ANTS's logo id returns ANTS, and an int matching no constant throws.
         */
        public static Service findByLogo(int logo) {
            for (Service value : values()) {
                if (value.logo == logo) {
                    return value;
                }
            }
            throw new IllegalArgumentException("[app.SBSA] Unknown service logo id '" + logo + "'");
        }
    }
}
