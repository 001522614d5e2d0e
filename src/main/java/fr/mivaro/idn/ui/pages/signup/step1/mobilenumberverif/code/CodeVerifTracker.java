/*
 * Adds no members to the analytics tracker base; the code fragment holds one instance.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import unnamed.AnalyticsTracker;

public final class CodeVerifTracker extends AnalyticsTracker {
}
