/*
 * Phone dialing prefixes, each paired with a French country name and a flag drawable, plus a
 * lookup by prefix. The list starts with France, continues with other countries, then lists French
 * overseas territories, most of which reuse the French flag. Lookup walks the list in order and
 * falls back to France when nothing matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import fr.mivaro.idn.R;

public final class CountryCodes {
    /**
     * Public mutable list, so entries added or removed at runtime change lookups. Some prefixes
     * repeat: +1 for Canada and Etats-Unis, +590 for Guadeloupe, Saint-Barthélemy and
     * Saint-Martin, +262 for La Réunion, Mayotte and the Terres australes. Because lookup returns
     * the first match, "+1" yields Canada, "+590" Guadeloupe and "+262" La Réunion.
     */
    public static final ArrayList COUNTRY_CODES = new ArrayList(Arrays.asList(new CountryCode("+33", "France", R.drawable.flag_fr), new CountryCode("+213", "Algérie", R.drawable.flag_dz), new CountryCode("+49", "Allemagne", R.drawable.flag_de), new CountryCode("+376", "Andorre", R.drawable.flag_ad), new CountryCode("+61", "Australie", R.drawable.flag_au), new CountryCode("+43", "Autriche", R.drawable.flag_at), new CountryCode("+32", "Belgique", R.drawable.flag_be), new CountryCode("+55", "Brésil", R.drawable.flag_br), new CountryCode("+359", "Bulgarie", R.drawable.flag_bg), new CountryCode("+1", "Canada", R.drawable.flag_ca), new CountryCode("+56", "Chili", R.drawable.flag_cl), new CountryCode("+86", "Chine", R.drawable.flag_cn), new CountryCode("+357", "Chypre", R.drawable.flag_cy), new CountryCode("+225", "Côte d'Ivoire", R.drawable.flag_ci), new CountryCode("+385", "Croatie", R.drawable.flag_hr), new CountryCode("+45", "Danemark", R.drawable.flag_dk), new CountryCode("+971", "Emirats Arabes Unis", R.drawable.flag_ae), new CountryCode("+34", "Espagne", R.drawable.flag_es), new CountryCode("+372", "Estonie", R.drawable.flag_ee), new CountryCode("+970", "État de Palestine", R.drawable.flag_ps), new CountryCode("+1", "Etats-Unis", R.drawable.flag_us), new CountryCode("+358", "Finlande", R.drawable.flag_fi), new CountryCode("+30", "Grèce", R.drawable.flag_gr), new CountryCode("+36", "Hongrie", R.drawable.flag_hu), new CountryCode("+353", "Irlande", R.drawable.flag_ie), new CountryCode("+972", "Israël", R.drawable.flag_il), new CountryCode("+39", "Italie", R.drawable.flag_it), new CountryCode("+371", "Lettonie", R.drawable.flag_lv), new CountryCode("+961", "Liban", R.drawable.flag_lb), new CountryCode("+370", "Lituanie", R.drawable.flag_lt), new CountryCode("+352", "Luxembourg", R.drawable.flag_lu), new CountryCode("+261", "Madagascar", R.drawable.flag_mg), new CountryCode("+356", "Malte", R.drawable.flag_mt), new CountryCode("+212", "Maroc", R.drawable.flag_ma), new CountryCode("+52", "Mexique", R.drawable.flag_mx), new CountryCode("+377", "Monaco", R.drawable.flag_mc), new CountryCode("+47", "Norvège", R.drawable.flag_no), new CountryCode("+31", "Pays-Bas", R.drawable.flag_nl), new CountryCode("+48", "Pologne", R.drawable.flag_pl), new CountryCode("+351", "Portugal", R.drawable.flag_pt), new CountryCode("+40", "Roumanie", R.drawable.flag_ro), new CountryCode("+44", "Royaume-Uni", R.drawable.flag_gb), new CountryCode("+221", "Sénégal", R.drawable.flag_sn), new CountryCode("+65", "Singapour", R.drawable.flag_sg), new CountryCode("+421", "Slovaquie", R.drawable.flag_sk), new CountryCode("+386", "Slovénie", R.drawable.flag_si), new CountryCode("+46", "Suède", R.drawable.flag_se), new CountryCode("+41", "Suisse", R.drawable.flag_ch), new CountryCode("+66", "Thaïlande", R.drawable.flag_th), new CountryCode("+216", "Tunisie", R.drawable.flag_tn), new CountryCode("+590", "Guadeloupe", R.drawable.flag_fr), new CountryCode("+594", "Guyane", R.drawable.flag_fr), new CountryCode("+262", "La Réunion", R.drawable.flag_fr), new CountryCode("+596", "Martinique", R.drawable.flag_fr), new CountryCode("+262", "Mayotte", R.drawable.flag_fr), new CountryCode("+687", "Nouvelle-Calédonie", R.drawable.flag_fr), new CountryCode("+689", "Polynésie française", R.drawable.flag_pf), new CountryCode("+590", "Saint-Barthélemy", R.drawable.flag_fr), new CountryCode("+590", "Saint-Martin", R.drawable.flag_fr), new CountryCode("+508", "Saint-Pierre-et-Miquelon", R.drawable.flag_fr), new CountryCode("+262", "Terres australes et antarctiques françaises", R.drawable.flag_fr), new CountryCode("+681", "Wallis et Futuna", R.drawable.flag_fr)));

    /**
     * Compares the whole string, plus sign included: "+41" returns Suisse, while "41" matches
     * nothing and yields the France fallback. A null argument throws NullPointerException from
     * equals.
     */
    public static CountryCode findByCountryCode(String countryCode) {
        // Fallback for no match; it is a new object, not the France element held in the list.
        CountryCode countryCode2 = new CountryCode("+33", "France", R.drawable.flag_fr);
        Iterator it = COUNTRY_CODES.iterator();
        while (it.hasNext()) {
            CountryCode next = (CountryCode) it.next();
            if (countryCode.equals(next.countryCode)) {
                return next;
            }
        }
        return countryCode2;
    }
}
