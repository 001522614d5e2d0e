/*
 * Sends screen views, gestures and publisher impressions to the AT Internet library through one
 * shared Tracker, which is configured once in the static initializer. Every sending method, and
 * setIdentifiedVisitor, returns at once while the static enabled flag is false, so callers must
 * set it before any hit goes out. View hits also store their chapters in the TrackingState
 * singleton, and most of them attach a push-notification custom object. The provenance helpers add
 * a provenance_parcours object built from the Provenance enum. The short trackScreen and
 * trackClick overloads and the instance methods only forward to the longer static methods.
 */
package unnamed;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Gesture;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.Tracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class AnalyticsTracker {
    /**
     * Built once when the class loads and shared by every static method; hits go through it only
     * while enabled is true.
     */
    public static final Tracker tracker;
    /**
     * Starts false, as any static boolean does, so nothing is sent and no visitor is identified
     * until a caller sets it to true.
     */
    public static boolean enabled;

    static {
        // The settings below are applied to the library's default tracker, and the empty lambda
        // passed with them attaches no follow-up work.
        tracker = ATInternet.getInstance().getDefaultTracker();
        // Double-brace initialization: an anonymous HashMap subclass whose instance initializer
        // fills in the settings.
        tracker.setConfig(new HashMap<String, Object>() {{
            put("log", "logc4");
            put("logSSL", "logs4");
            put("domain", "xiti.com");
            put("pixelPath", "/hit.xiti");
            put("site", "YOUR_SITE_ID");
            put("secure", true);
            put("identifier", "androidId");
            put("enableCrashDetection", true);
            put("plugins", "tvtracking");
            put("storage", "required");
            put("hashUserId", false);
            put("persistIdentifiedVisitor", true);
            put("campaignLastPersistence", false);
            put("campaignLifetime", 30);
            put("sessionBackgroundDuration", 60);
        }}, () -> { });
    }

    public AnalyticsTracker() {
    }

    /** The number tells the screens' trackers apart; the labels come with each call. */
    public AnalyticsTracker(int kind) {
    }

    /** The first level the screens of this tracker report under. */
    public String getTitle() {
        return "";
    }

    /**
     * Forwards to trackViewWithChapter2, so level2 becomes chapter 1 and chapter becomes chapter
     * 2, and both are stored in TrackingState.
     */
    public static void trackScreen(String screenName, String level2, String chapter) {
        trackViewWithChapter2(screenName, level2, chapter);
    }

    /**
     * Forwards to trackView, which sends level2 as chapter 1 and clears the stored chapter 2.
     */
    public static void trackScreen(String screenName, String level2) {
        trackView(screenName, level2);
    }

    /**
     * Forwards to trackTouchWithChapters: level2 goes to chapter 1 and chapter goes to chapter 2.
     */
    public static void trackClick(String gestureName, String level2, String chapter) {
        trackTouchWithChapters(gestureName, level2, chapter);
    }

    /**
     * Forwards to trackTouchWithChapter, so the touch carries only chapter 1.
     */
    public static void trackClick(String gestureName, String level2) {
        trackTouchWithChapter(gestureName, level2);
    }

    public static void trackClick(String gestureName) {
        trackTouch(gestureName);
    }

    /** Reports the screen of this tracker, under its title. */
    public void trackScreen() {
        // getTitle serves as both the screen identifier and its chapter 1, so the hit carries the
        // same string twice.
        trackView(getTitle(), getTitle());
    }

    /** Reports the screen of this tracker. */
    public void trackView() {
        trackScreen();
    }

    /** Reports a touch on the screen of this tracker. */
    public void trackClick() {
        // Sent with no chapters, only the fixed level-2 value that trackTouch sets.
        trackTouch(getTitle());
    }

    /**
     * Each constant holds the route label that is sent as provenance_parcours; DEFAULT holds an
     * empty string.
     */
    public enum Provenance {
        AUTH("authentification"),
        RE_ENROLEMENT("re_enrolement"),
        INSCRIPTION("inscription"),
        BP("bp"),
        RDV("rdv"),
        ESPACE("espace"),
        ACTIVATION("activation"),
        PVID("pvid"),
        LRE("lre"),
        DEFAULT("");
        
        public String value;

        Provenance(String value) {
            this.value = value;
        }
    }

    /**
     * Adds a one-entry map that holds PushSettings.pushNotification, in its String.valueOf form,
     * under push_notification. Every caller of sendView in this class except trackViewWithChapters
     * calls it before sending.
     */
    public static void addPushNotificationObject(Screen screen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("push_notification", String.valueOf(PushSettings.pushNotification));
        screen.CustomObjects().add(map);
    }

    /**
     * Puts the same provenance entry on a gesture that addProvenanceToScreen puts on a screen; a
     * null provenance throws NullPointerException when its value is read.
     */
    public static void addProvenanceToGesture(Gesture gesture, Provenance provenance) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("provenance_parcours", provenance.value);
        gesture.CustomObjects().add(map);
    }

    public static void addProvenanceToScreen(Screen screen, Provenance provenance) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("provenance_parcours", provenance.value);
        screen.CustomObjects().add(map);
    }

    /**
     * Maps the three known document types to their tracking labels and any other type to an empty
     * string; a null type throws NullPointerException from the switch.
     */
    public static String toDocumentLabel(DocumentType documentType) {
        String label;
        switch (documentType) {
            case RESIDENCE_PERMIT:
                label = "carte_sejour";
                break;
            case PASSEPORT:
                label = "passeport";
                break;
            case ID_CARD:
                label = "CNI";
                break;
            default:
                label = "";
        }

        return label;
    }

    public static Provenance toProvenance(VerificationMode mode) {
        Provenance provenance;
        if (mode == null) {
            provenance = Provenance.DEFAULT;
        } else {
            switch (mode) {
                case VERIFICATION_MODE_POST_OFFICE:
                    provenance = Provenance.BP;
                    break;
                case VERIFICATION_MODE_MEETING_POSTMAN:
                    provenance = Provenance.RDV;
                    break;
                case VERIFICATION_MODE_PVID:
                    provenance = Provenance.PVID;
                    break;
                case VERIDFICATION_MODE_LRE:
                    provenance = Provenance.LRE;
                    break;
                default:
                    provenance = Provenance.DEFAULT;
            }
        }

        return provenance;
    }

    public static void setIdentifiedVisitor(String id) {
        if (!enabled) {
            return;
        }
        tracker.IdentifiedVisitor().set(id);
    }

    public static void trackGestureExit(String variableIdentifier, String level2) {
        if (!enabled) {
            return;
        }
        // Every gesture hit in this class fixes the level-2 site at 3 and sends the level2
        // argument as chapter 1; this one is sent as an exit.
        tracker.Gestures().add(variableIdentifier).setLevel2(3).setChapter1(level2).sendExit();
    }

    public static void trackGestureNavigation(String variableIdentifier, String level2) {
        if (!enabled) {
            return;
        }
        // Same hit as trackGestureExit, but sent as a navigation.
        tracker.Gestures().add(variableIdentifier).setLevel2(3).setChapter1(level2).sendNavigation();
    }

    public static void trackNavigationWithChapter(String variableIdentifier, String level2, String chapter2) {
        if (!enabled) {
            return;
        }
        // Adds chapter2 as the second chapter; otherwise the same as trackGestureNavigation.
        tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2)
                .sendNavigation();
    }

    public static void trackNavigationWithProvenance(String variableIdentifier, String level2, String chapter2, Provenance provenance) {
        if (!enabled) {
            return;
        }
        // The gesture is built first without sending, so the provenance object can be attached
        // before sendNavigation.
        Gesture gesture = tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2);
        addProvenanceToGesture(gesture, provenance);
        gesture.sendNavigation();
    }

    public static void trackTouch(String variableIdentifier) {
        if (!enabled) {
            return;
        }
        // A bare touch: no chapters, only the fixed level-2 value 3.
        tracker.Gestures().add(variableIdentifier).setLevel2(3).sendTouch();
    }

    public static void trackTouchWithChapter(String variableIdentifier, String level2) {
        if (!enabled) {
            return;
        }
        tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .sendTouch();
    }

    public static void trackTouchWithChapters(String variableIdentifier, String level2, String chapter2) {
        if (!enabled) {
            return;
        }
        // level2 is sent as chapter 1 and chapter2 as chapter 2, under the fixed level-2 value 3.
        tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2)
                .sendTouch();
    }

    public static void trackTouchWithProvenance(String variableIdentifier, String level2, String chapter2, Provenance provenance) {
        if (!enabled) {
            return;
        }
        // Built first so the provenance object can be attached before sendTouch; a null provenance
        // fails inside addProvenanceToGesture.
        Gesture gesture = tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2);
        addProvenanceToGesture(gesture, provenance);
        gesture.sendTouch();
    }

    public static void trackTouchWithThreeChapters(String variableIdentifier, String level2, String chapter2, String chapter3) {
        if (!enabled) {
            return;
        }
        // The deepest gesture hit here, with three chapters; the argument named level2 is still
        // chapter 1.
        tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2)
                .setChapter3(chapter3)
                .sendTouch();
    }

    public static void trackTouchWithProvenanceChapters(String variableIdentifier, String level2, String chapter2, String chapter3, Provenance provenance) {
        if (!enabled) {
            return;
        }
        // provenance must be non-null, because its value is read here before the gesture is built.
        String provenanceValue = provenance.value;
        Gesture gesture = tracker.Gestures()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter2)
                .setChapter3(chapter3);
        addProvenanceToGesture(gesture, provenance);
        gesture.sendTouch();
    }

    public static void trackImpression(String variableIdentifier, String creativeVersion, String creation, String level2) {
        if (!enabled) {
            return;
        }
        // Unlike the gesture and view hits, impressions set no level-2 site. The screen takes
        // chapter 1 from level2, and the publisher entry carries the creative version and the
        // creation.
        tracker.Screens()
                .add(variableIdentifier)
                .setChapter1(level2)
                .Publishers()
                .add(creativeVersion)
                .setCreation(creation)
                .sendImpression();
    }

    public static void trackImpressionWithChapters(String variableIdentifier, String creativeVersion, String creation, String level2, String chapter2) {
        if (!enabled) {
            return;
        }
        // Same as trackImpression, with chapter2 added to the screen before the publisher is
        // attached.
        tracker.Screens()
                .add(variableIdentifier)
                .setChapter1(level2)
                .setChapter2(chapter2)
                .Publishers()
                .add(creativeVersion)
                .setCreation(creation)
                .sendImpression();
    }

    public static void trackView(String variableIdentifier, String chapter1) {
        if (!enabled) {
            return;
        }
        // The chapters are stored in the TrackingState singleton before the hit. chapter2 is reset
        // to null so that a second chapter from an earlier view does not remain.
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = null;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1);
        addPushNotificationObject(screen);
        screen.sendView();
    }

    public static void trackViewWithProvenance(String variableIdentifier, String chapter1, Provenance provenance) {
        if (!enabled) {
            return;
        }
        // Reading the value here makes a null provenance throw before any state is changed.
        String provenanceValue = provenance.value;
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = null;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1);
        addPushNotificationObject(screen);
        addProvenanceToScreen(screen, provenance);
        screen.sendView();
    }

    public static void trackViewWithUnrecognized(String variableIdentifier, String chapter1, Provenance provenance, String... unparsed) {
        if (!enabled) {
            return;
        }
        String provenanceValue = provenance.value;
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = null;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1);
        addPushNotificationObject(screen);
        addProvenanceToScreen(screen, provenance);

        // Empty strings are dropped and the rest are joined with commas, so ("a", "", "b") gives
        // "a,b". With no non-empty element the value is an empty string, and a null element throws
        // NullPointerException at isEmpty.
        LinkedList<String> unparsedElements = new LinkedList<>();
        for (final String element : unparsed) {
            if (!element.isEmpty()) {
                unparsedElements.add(element);
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        Iterator iter = unparsedElements.iterator();
        // Appends the first element, then a comma before each further element, so no trailing
        // comma is written.
        if (iter.hasNext()) {
            while(true) {
                builder.append((CharSequence)iter.next());
                if (!iter.hasNext()) {
                    break;
                }

                builder.append((CharSequence)",");
            }
        }

        // The joined text goes into its own custom object, after the push-notification and
        // provenance objects.
        map.put("donnees_non_reconnues", builder.toString());
        screen.CustomObjects().add(map);
        screen.sendView();
    }

    public static void trackViewWithChapter2(String variableIdentifier, String chapter1, String chapter2) {
        if (!enabled) {
            return;
        }
        // Both chapters are stored, so chapter2 replaces any earlier value rather than being
        // cleared.
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = chapter2;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1)
                .setChapter2(chapter2);
        addPushNotificationObject(screen);
        screen.sendView();
    }

    public static void trackViewWithProvenanceChapter(String variableIdentifier, String chapter1, String chapter2, Provenance provenance) {
        if (!enabled) {
            return;
        }
        // Reading the value first makes a null provenance throw before TrackingState is changed.
        String provenanceValue = provenance.value;
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = chapter2;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1)
                .setChapter2(chapter2);
        addPushNotificationObject(screen);
        addProvenanceToScreen(screen, provenance);
        screen.sendView();
    }

    public static void trackViewWithChapters(String variableIdentifier, String level2, String chapter1, String chapter2) {
        if (!enabled) {
            return;
        }
        // The parameters shift by one: level2 is sent and stored as chapter 1, chapter1 as chapter
        // 2, and chapter2 is sent as chapter 3 without being stored. No push-notification object
        // is added to this hit.
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = level2;
        state.chapter2 = chapter1;
        tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(level2)
                .setChapter2(chapter1)
                .setChapter3(chapter2)
                .sendView();
    }

    public static void trackViewWithOrigin(String variableIdentifier, String chapter1, String chapter2, String origin, Provenance provenance) {
        if (!enabled) {
            return;
        }
        String provenanceValue = provenance.value;
        TrackingState state = TrackingState.getInstance();
        state.chapter1 = chapter1;
        state.chapter2 = chapter2;
        Screen screen = tracker.Screens()
                .add(variableIdentifier)
                .setLevel2(3)
                .setChapter1(chapter1)
                .setChapter2(chapter2);
        addPushNotificationObject(screen);
        addProvenanceToScreen(screen, provenance);
        // The origin goes into a separate fs_origine custom object, added after the
        // push-notification and provenance objects.
        HashMap<String, Object> originMap = new HashMap<>();
        originMap.put("fs_origine", origin);
        screen.CustomObjects().add(originMap);
        screen.sendView();
    }
}
