/*
 * Shows one outside service in a bottom sheet: its advantage text, its logo and a link button to
 * its website, chosen by the logo drawable id passed in the "EXTRA_SERVICE_LOGO_ID" extra.
 * ServiceTracker records the sheet opening, a tap on the link and the sheet closing. The close
 * button, a tap on the dimmed background and any other finish all go through the overridden
 * finish, which tracks the close and slides the sheet out downward.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.Link;

import util.analytics.ServiceTracker;

public class ServiceBottomSheetActivity extends AppCompatActivity {

    @BindView(R.id.advantageText)
    TextView advantageTextView;
    @BindView(R.id.serviceLogo)
    ImageView serviceLogoView;
    @BindView(R.id.button)
    Link button;

    /**
     * Created in onCreate from the service's analytics key.
     */
    private ServiceTracker analytics;

    /**
     * Resource ids go straight to the views; the url is stored in the Link button for
     * onClickAccessWebsite.
     */
    private void populateView(Service service) {
        advantageTextView.setText(service.advantageResId);
        serviceLogoView.setImageResource(service.logoResId);
        button.setUrl(service.url);
    }

    /**
     * Annotated so the close button calls it. Calling overridePendingTransition right after finish
     * replaces the default exit with no enter animation and the slide_out_bottom exit.
     */
    @Override
    @OnClick(R.id.closeButton)
    public void finish() {
        super.finish();

        analytics.trackClose();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Tracks the access before delegating to the Link view, which holds the url set in
     * populateView.
     */
    @OnClick(R.id.button)
    public void onClickAccessWebsite() {
        analytics.trackAccess();
        button.onClick();
    }

    /**
     * A tap on the root, the dim area around the sheet, closes it the same way the close button
     * does.
     */
    @OnClick(R.id.root)
    void onClickBackgroundDim() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_bottom_sheet);
        ButterKnife.bind(this);

        // The extra carries a drawable id, not an ordinal. Android resource ids are never 0, so a
        // missing extra makes fromLogoId throw.
        int serviceId = getIntent().getIntExtra("EXTRA_SERVICE_LOGO_ID", 0);
        Service service = Service.fromLogoId(serviceId);
        populateView(service);

        analytics = new ServiceTracker(service.analyticsKey);
        analytics.trackOpen();
    }

    /**
     * Each entry ties together a logo drawable, an advantage string, a website address and the
     * analytics key sent by ServiceTracker. Arguments follow the constructor order (logo,
     * advantage, url, key), which differs from the field order.
     */
    public enum Service {

        AMELI(
                R.drawable.logo_service_ameli,
                R.string.services_ameli_advantage,
                "https://assure.ameli.fr/PortailAS/appmanager/PortailAS/assure?_nfpb=true&_pageLabel=as_login_page&connexioncompte_2actionEvt=afficher",
                "assurance_maladie"
        ),
        ANTS(
                R.drawable.logo_service_ants,
                R.string.services_ants_advantage,
                "https://ants.gouv.fr/",
                "ants"
        ),
        AGIRC_ARRCO(
                R.drawable.logo_service_agirc_arrco,
                R.string.services_agirc_arrco_advantage,
                "https://espace-personnel.agirc-arrco.fr/auth/login",
                "agirc_arrco"
        ),
        ASSURANCE_RETRAITE(
                R.drawable.logo_service_assurance_retraite,
                R.string.services_assurance_retraite_advantage,
                "https://www.lassuranceretraite.fr/portail-services-ng/authentication",
                "assurance_retraite"
        ),
        BOURSORAMA(
                R.drawable.logo_service_boursorama,
                R.string.services_boursorama_advantage,
                "https://ouvrir-un-compte.boursorama-banque.com/compte-bancaire/",
                "boursorama"
        ),
        DIPLOME_GOUV(
                R.drawable.logo_service_diplome_gouv,
                R.string.services_diplomes_gouv_advantage,
                "https://diplome.gouv.fr/sanddiplome/login",
                "diplome"
        ),
        MES_DROITS_SOCIAUX(
                R.drawable.logo_service_mes_droits_sociaux,
                R.string.services_mes_droits_sociaux_advantage,
                "https://mesdroitssociaux.gouv.fr/dd1pnds-ria/index.html",
                "mes_droits_sociaux"
        ),
        ENEDIS(
                R.drawable.logo_service_enedis,
                R.string.services_enedis_advantage,
                "https://mon-compte-particulier.enedis.fr/",
                "enedis"
        ),
        MON_COMPTE_FORMATION(
                R.drawable.logo_service_mon_compte_formation,
                R.string.services_mon_compte_formation_advantage,
                "https://www.moncompteformation.gouv.fr/espace-prive/html/#/",
                "mon_compte_formation"
        ),
        HARMONIE(
                R.drawable.logo_service_harmonie,
                R.string.services_harmonie_advantage,
                "https://harmonie-mutuelle.fr/web/tout-harmonie",
                "harmonie_mutuelle"
        ),
        IMPOTS_GOUV(
                R.drawable.logo_service_impots_gouv,
                R.string.services_impots_gouv_advantage,
                "https://cfspart.impots.gouv.fr/LoginAccess",
                "impot"
        ),
        INFO_RETRAITE(
                R.drawable.logo_service_info_retraite,
                R.string.services_info_retraite_advantage,
                "https://www.info-retraite.fr/portail-services/#/login",
                "info_retraite"
        ),
        SERVICE_PUBLIC(
                R.drawable.logo_service_service_public,
                R.string.services_service_public_advantage,
                "https://www.service-public.fr/compte/se-connecter",
                "service_public"
        );

        public int advantageResId;
        public int logoResId;
        public String analyticsKey;
        public String url;

        Service(int logoResId, int advantageResId, String url, String analyticsKey) {
            this.advantageResId = advantageResId;
            this.logoResId = logoResId;
            this.analyticsKey = analyticsKey;
            this.url = url;
        }

        /**
         * Linear search that returns the first entry with that logo id; an unknown id throws
         * IllegalArgumentException instead of returning null.
         */
        public static Service fromLogoId(int logoResId) {
            for (Service service : values()) {
                if (service.logoResId == logoResId)
                    return service;
            }
            throw new IllegalArgumentException("[app.SBSA] Unknown service logo id '" + logoResId + "'");
        }

        /** The service at that place in the home's list, which shows them in this order. */
        public static Service fromPosition(int position) {
            // Uses declaration order, so reordering the entries changes which service each
            // position returns; a position outside 0 to 12 throws ArrayIndexOutOfBoundsException.
            return values()[position];
        }
    }
}
