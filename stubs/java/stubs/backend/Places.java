// Stand-in for the reference data of the backend (the place registers behind
// /api/v1/cities, /countries, /officeList and /addresses): a small register searched the way the
// service searches it (by the start of a word, accents and case ignored).
package stubs.backend;

import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Places {
    // label, INSEE code, zip code, department
    private static final String[][] CITIES = {
        {"Paris", "75056", "75001", "75"}, {"Marseille", "13055", "13001", "13"},
        {"Lyon", "69123", "69001", "69"}, {"Toulouse", "31555", "31000", "31"},
        {"Nice", "06088", "06000", "06"}, {"Nantes", "44109", "44000", "44"},
        {"Strasbourg", "67482", "67000", "67"}, {"Montpellier", "34172", "34000", "34"},
        {"Bordeaux", "33063", "33000", "33"}, {"Lille", "59350", "59000", "59"},
        {"Rennes", "35238", "35000", "35"}, {"Reims", "51454", "51100", "51"},
        {"Saint-Étienne", "42218", "42000", "42"}, {"Le Havre", "76351", "76600", "76"},
        {"Grenoble", "38185", "38000", "38"}, {"Dijon", "21231", "21000", "21"},
        {"Angers", "49007", "49000", "49"}, {"Nîmes", "30189", "30000", "30"},
        {"Limoges", "87085", "87000", "87"}, {"Clermont-Ferrand", "63113", "63000", "63"},
    };
    // label, ISO 3166 alpha-3
    private static final String[][] COUNTRIES = {
        {"France", "FRA"}, {"Allemagne", "DEU"}, {"Algérie", "DZA"}, {"Belgique", "BEL"},
        {"Canada", "CAN"}, {"Espagne", "ESP"}, {"États-Unis", "USA"}, {"Italie", "ITA"},
        {"Maroc", "MAR"}, {"Pays-Bas", "NLD"}, {"Portugal", "PRT"}, {"Royaume-Uni", "GBR"},
        {"Sénégal", "SEN"}, {"Suisse", "CHE"}, {"Tunisie", "TUN"}, {"Luxembourg", "LUX"},
    };
    // regate, name, address, zip code, city, latitude, longitude
    private static final String[][] OFFICES = {
        {"750010", "Paris Louvre", "16 rue Étienne Marcel", "75002", "Paris", "48.8645", "2.3447"},
        {"750150", "Paris Vaugirard", "112 rue de Vaugirard", "75006", "Paris", "48.8462", "2.3234"},
        {"690010", "Lyon Bellecour", "10 place Antonin Poncet", "69002", "Lyon", "45.7566", "2.8326"},
        {"130010", "Marseille Colbert", "1 place de l'Hôtel des Postes", "13001", "Marseille", "43.2984", "5.3770"},
        {"330630", "Bordeaux Saint-Christoly", "29 allées de Tourny", "33000", "Bordeaux", "44.8453", "-0.5766"},
        {"590350", "Lille Rihour", "8 place Rihour", "59000", "Lille", "50.6360", "3.0614"},
    };
    // street names used to complete an address typed with a number and a city
    private static final String[] STREETS = {
        "rue de la Paix", "rue de la République", "avenue Victor Hugo", "boulevard Pasteur",
        "place de la Mairie", "rue des Écoles", "rue du Moulin", "allée des Tilleuls",
    };

    static List<JsonObject> cities(String label, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (String[] c : CITIES) {
            if (found.size() < limit && matches(c[0], label)) {
                found.add(SignInService.obj("uuid", c[1], "label", c[0], "code", c[1], "zipCode", c[2], "dep", c[3]));
            }
        }
        return found;
    }

    static List<JsonObject> countries(String label, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            if (found.size() < limit && (matches(c[0], label) || c[1].equalsIgnoreCase(label))) {
                found.add(SignInService.obj("uuid", c[1], "label", c[0], "code", c[1], "codeiso3", c[1]));
            }
        }
        return found;
    }

    static List<JsonObject> postOffices(int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < OFFICES.length && i < limit; i++) {
            String[] o = OFFICES[i];
            JsonObject office = SignInService.obj("regate", o[0], "name", o[1], "address", o[2], "zipCode", o[3],
                    "city", o[4], "departement", o[3].substring(0, 2), "latitude", o[5], "longitude", o[6], "enabled", true);
            office.addProperty("id", i + 1);
            for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"}) {
                office.addProperty("hours" + day, "09:00-12:30 14:00-18:00");
            }
            office.addProperty("hoursSaturday", "09:00-12:00");
            office.addProperty("hoursSunday", "Horaires non disponibles");
            found.add(office);
        }
        return found;
    }

    /** Completes "12 rue ... Lyon" or "12 Lyon": the number, the street, and a city of the register. */
    static List<JsonObject> addresses(String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = query.trim().split("\\s+");
        if (words.length < 2 || !words[0].matches("\\d{1,4}")) {
            return found;
        }
        String last = words[words.length - 1];
        for (String[] c : CITIES) {
            if (!matches(c[0], last)) {
                continue;
            }
            String typed = String.join(" ", java.util.Arrays.copyOfRange(words, 1, words.length - 1));
            for (String street : STREETS) {
                if (typed.isEmpty() || matches(street, typed)) {
                    String address = words[0] + " " + street;
                    found.add(SignInService.obj("label", address + " " + c[2] + " " + c[0], "address", address, "zipCode", c[2], "city", c[0]));
                }
            }
        }
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    private static boolean matches(String label, String typed) {
        String l = plain(label);
        String t = plain(typed);
        if (t.isEmpty() || l.startsWith(t)) {
            return true;
        }
        for (String word : l.split("[\\s-]")) {
            if (word.startsWith(t)) {
                return true;
            }
        }
        return l.contains(" " + t);
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
