/*
 * Reads and writes privacy consent through PrivacyManager and PrefsHelper. fetchConsentState
 * gathers every stored consent key whose value counts as granted into vendor and category lists,
 * then converts that JSON into a CategoryHolder, which hasCategory4Consent scans. saveConsent
 * turns one boolean into a two-entry choice map and normalizes it for the fixed Save action. If
 * PrivacyManager is configured, it then writes the pending preferences, applies or refuses
 * consent, updates the TCF id sets and tracks the save. Finally it marks the manager initialized,
 * stores CONSENT_VERSION and sets the analytics switch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentManager {
    /**
     * Must be set before saveConsent runs, because saveConsent writes CONSENT_VERSION through its
     * editor; a null holder throws at that last step, after all consent work is done.
     */
    public AppStorage preferencesHolder;

    /**
     * When PRIVACY_CONSENT is empty the JSON stays "{}", so the holder's lists are whatever the
     * converter gives for absent fields, which is why callers check for null.
     */
    public static CategoryHolder fetchConsentState() {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        privacyManager.getClass();
        JSONObject json = new JSONObject();
        if (!PrefsHelper.getString(privacyManager.context, "PRIVACY_CONSENT").equals("")) {
            JSONArray categories = new JSONArray();
            JSONArray vendors = new JSONArray();
            // Each key is sorted by its prefix: vendor and acm keys go to vendors, and category
            // and feature keys go to categories.
            for (String key : PrivacyManager.getConsentKeys(privacyManager.context)) {
                String value = PrefsHelper.getString(privacyManager.context, key);
                // A null stored value, or one that isConsentGranted rejects, leaves the key out of
                // both lists.
                if (value != null && PrivacyManager.isConsentGranted(value)) {
                    if (key.startsWith("PRIVACY_VEN_")) {
                        // Prefixes are stripped, so PRIVACY_VEN_1005 becomes "1005", while acm_
                        // keys go in whole; keys with no known prefix are ignored.
                        vendors.put(key.replace("PRIVACY_VEN_", ""));
                    } else if (key.startsWith("acm_")) {
                        vendors.put(key);
                    } else if (key.startsWith("PRIVACY_CAT_")) {
                        categories.put(key.replace("PRIVACY_CAT_", ""));
                    } else if (key.startsWith("PRIVACY_FEAT_")) {
                        // Feature keys share the categories list with category keys.
                        categories.put(key.replace("PRIVACY_FEAT_", ""));
                    }
                }
            }
            // A JSONException is only printed, and the object may then lack one or both lists.
            try {
                json.put("vendors", vendors);
                json.put("categories", categories);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return (CategoryHolder) JsonConverter.fromJson(CategoryHolder.class, json.toString());
    }

    /**
     * Returns TRUE only if a category string equals "4" exactly, so PRIVACY_CAT_4 counts but
     * PRIVACY_CAT_14 does not; a null list gives FALSE.
     */
    public static Boolean hasCategory4Consent() {
        List<String> list = fetchConsentState().categories;
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().equals("4")) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * A null bool throws on unboxing before anything is saved. The choices always hold two
     * entries: PRIVACY_CAT_1 with "2", and PRIVACY_CAT_4 with "1" or "0" depending on bool.
     */
    public final void saveConsent(Boolean bool) {
        HashMap<String, String> values;
        HashMap<String, String> choices = new HashMap<>();
        choices.put("PRIVACY_CAT_1", "2");
        choices.put("PRIVACY_CAT_4", bool.booleanValue() ? "1" : "0");
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        // With source fixed to Popup and action to Save, origin is always "banner_button" and the
        // switch always takes the Save branch.
        ConsentSource source = ConsentSource.Popup;
        ConsentAction action = ConsentAction.Save;
        String origin = source != null && source.equals(source) ? "banner_button" : "pc_save";
        if (action != null && !action.equals(ConsentAction.RefuseAll)) {
            action.equals(ConsentAction.AcceptAll);
        }
        switch (action) {
            // RefuseAll keeps mandatory entries and turns every other entry into the refused
            // value.
            case RefuseAll:
                HashMap<String, String> refusedValues = new HashMap<>();
                if (!choices.isEmpty()) {
                    for (String key : choices.keySet()) {
                        if (!choices.get(key).equals(ConsentValue.TC_CONSENT_MANDATORY.toString())) {
                            refusedValues.put(key, ConsentValue.TC_CONSENT_REFUSED.toString());
                        } else {
                            refusedValues.put(key, ConsentValue.TC_CONSENT_MANDATORY.toString());
                        }
                    }
                }
                values = refusedValues;
                break;
            // AcceptAll turns every entry, mandatory ones included, into the accepted value.
            case AcceptAll:
                HashMap<String, String> acceptedValues = new HashMap<>();
                if (!choices.isEmpty()) {
                    for (String key : choices.keySet()) {
                        acceptedValues.put(key, ConsentValue.TC_CONSENT_ACCEPTED.toString());
                    }
                }
                values = acceptedValues;
                break;
            case Save:
                HashMap<String, String> savedValues = new HashMap<>();
                if (choices.size() > 0) {
                    // Mandatory entries are marked specially when nothing else was accepted
                    boolean onlyMandatory = choices.containsValue(ConsentValue.TC_CONSENT_MANDATORY.toString()) && !choices.containsValue(ConsentValue.TC_CONSENT_ACCEPTED.toString());
                    // A value that is neither mandatory, refused nor accepted is stored as
                    // refused; refused and accepted values are kept as given.
                    for (String key : choices.keySet()) {
                        if (!choices.get(key).equals(ConsentValue.TC_CONSENT_MANDATORY.toString())) {
                            if (!choices.get(key).equals(ConsentValue.TC_CONSENT_REFUSED.toString()) && !choices.get(key).equals(ConsentValue.TC_CONSENT_ACCEPTED.toString())) {
                                savedValues.put(key, ConsentValue.TC_CONSENT_REFUSED.toString());
                            } else {
                                savedValues.put(key, choices.get(key));
                            }
                        } else if (onlyMandatory) {
                            savedValues.put(key, ConsentValue.TC_CONSENT_MANDATORY_ACCEPT.toString());
                        } else {
                            savedValues.put(key, ConsentValue.TC_CONSENT_ACCEPTED.toString());
                        }
                    }
                }
                values = savedValues;
                break;
            default:
                values = new HashMap<>();
                break;
        }
        // When PrivacyManager is not configured, nothing is written or tracked, but the three
        // steps after this block still run.
        if (privacyManager.isConfigured()) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Keys without a known prefix are only logged; they stay in values and are still
                // passed on below.
                if (entry.getKey() != null && !entry.getKey().startsWith("acm_") && !entry.getKey().startsWith("PRIVACY_CAT_") && !entry.getKey().startsWith("PRIVACY_VEN_") && !entry.getKey().startsWith("PRIVACY_FEAT_")) {
                    ConsentLogger.getInstance().getClass();
                    ConsentLogger.log(6, "Error in category format, it should start with eitherPRIVACY_CAT_ or PRIVACY_VEN_. Received: " + entry.getKey() + "/" + entry.getValue());
                }
            }
            // pendingPreferences is replaced before the four consentForPrefix calls and read after
            // them, so only what those calls leave there is written to shared preferences.
            privacyManager.pendingPreferences = new HashMap();
            ConsentValue categoryConsent = privacyManager.consentForPrefix("PRIVACY_CAT_", values);
            ConsentValue vendorConsent = privacyManager.consentForPrefix("PRIVACY_VEN_", values);
            ConsentValue acmConsent = privacyManager.consentForPrefix("acm_", values);
            ConsentValue featureConsent = privacyManager.consentForPrefix("PRIVACY_FEAT_", values);
            HashMap<String, String> storedValues = privacyManager.pendingPreferences;
            Context context = privacyManager.context;
            if (context != null) {
                // Mode 0 is private mode; apply queues the write and returns before the disk write
                // finishes.
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.PREFERENCES, 0).edit();
                for (String key : storedValues.keySet()) {
                    editor.putString(key, storedValues.get(key));
                }
                editor.apply();
            } else {
                ConsentLogger.getInstance().getClass();
                ConsentLogger.log(6, "Trying to save information to the shared preferences with a null context");
            }
            // Category consent is left out of this maximum. If the largest of the vendor, acm and
            // feature values equals the accepted value, the result is accepted; otherwise category
            // consent decides.
            int maxValue = Collections.max(Arrays.asList(vendorConsent.getValue(), acmConsent.getValue(), featureConsent.getValue())).intValue();
            ConsentValue refused = ConsentValue.TC_CONSENT_REFUSED;
            ConsentValue accepted = ConsentValue.TC_CONSENT_ACCEPTED;
            ConsentValue consent = maxValue == accepted.getValue() ? accepted : categoryConsent;
            if (consent.equals(refused)) {
                consent = refused;
            }
            // Any value other than refused is passed to applyConsent.
            if (consent != refused) {
                privacyManager.applyConsent(consent);
            } else {
                privacyManager.refuseConsent();
            }
            // Stores the save time as epoch milliseconds in decimal text.
            PrefsHelper.putString(privacyManager.context, "TIMESTAMP", String.valueOf(System.currentTimeMillis()));
            PrefsHelper.putString(privacyManager.context, "TIMESTAMP", String.valueOf(System.currentTimeMillis()));
            // Only entries whose value is the string "1" add ids. A suffix after the prefix that
            // is not numeric makes parseInt throw NumberFormatException.
            if (privacyManager.tcfEnabled) {
                HashSet vendorIds = new HashSet();
                HashSet acmIds = new HashSet();
                HashSet categoryIds = new HashSet();
                HashSet optionalCategoryIds = new HashSet();
                HashSet featureIds = new HashSet();
                for (String key : values.keySet()) {
                    if (values.get(key) != null && values.get(key).equals("1")) {
                        if (key.startsWith("PRIVACY_VEN_")) {
                            int vendorNumber = Integer.parseInt(key.replace("PRIVACY_VEN_", ""));
                            // Only odd numbers above 1000 count: PRIVACY_VEN_1005 gives (5 + 1) /
                            // 2 = 3, while 1004 and 999 are skipped.
                            if (vendorNumber % 2 == 1 && vendorNumber > 1000) {
                                vendorIds.add(((vendorNumber - 1000) + 1) / 2);
                            }
                        } else if (key.startsWith("acm_")) {
                            acmIds.add(Integer.parseInt(key.replace("acm_", "")));
                        } else if (key.startsWith("PRIVACY_CAT_")) {
                            int categoryNumber = Integer.parseInt(key.replace("PRIVACY_CAT_", ""));
                            // Uses the same mapping with base 10000: PRIVACY_CAT_10001 gives id 1,
                            // which is kept only in categoryIds, and PRIVACY_CAT_10007 gives id 4,
                            // which is added to both sets.
                            if (categoryNumber % 2 == 1 && categoryNumber > 10000) {
                                int categoryId = ((categoryNumber - 10000) + 1) / 2;
                                categoryIds.add(categoryId);
                                if (categoryId != 1) {
                                    optionalCategoryIds.add(categoryId);
                                }
                            }
                        } else if (key.startsWith("PRIVACY_FEAT_")) {
                            // Feature ids are the suffix minus 13000 with no parity check, so
                            // PRIVACY_FEAT_13002 gives 2.
                            featureIds.add(Integer.parseInt(key.replace("PRIVACY_FEAT_", "")) - 13000);
                        }
                    }
                }
                privacyManager.updateTcfConsent(vendorIds, vendorIds, categoryIds, optionalCategoryIds, featureIds);
            }
            // Recorded as "0" after every configured save.
            PrefsHelper.putString(privacyManager.context, "TCShouldDisplayPrivacyCenter", "0");
            privacyManager.trackConsent("2", origin);
        }
        // Runs whether or not PrivacyManager is configured, so the manager is marked initialized
        // even when nothing was saved.
        privacyManager.initialized.set(true);
        preferencesHolder.editor.putString("CONSENT_VERSION", "001").apply();
        // Copies the user's choice into the analytics switch.
        AnalyticsTracker.enabled = bool;
    }
}
