/*
 * Wraps the app's private SharedPreferences file (mode 0 is private) with one editor that every
 * write shares. Each write applies asynchronously right away. reset empties the store but carries
 * a few keys over, and the other methods read or set single flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppStorage {
   public final SharedPreferences prefs;
   /**
    * The editor is created once and reused, so every method writes through it and each apply
    * commits whatever it holds at that moment.
    */
   public final SharedPreferences.Editor editor;

   @SuppressLint("CommitPrefEdits")
   public AppStorage(Context context) {
      SharedPreferences preferences;
      SharedPreferences.Editor preferencesEditor;
      // The encrypted store (androidx.security-crypto) is not in the build, so the plain
      // preferences the code falls back to are used.
      preferences = context.getSharedPreferences("app-storage", 0);
      preferencesEditor = preferences.edit();
      this.prefs = preferences;
      this.editor = preferencesEditor;

   }

   // Clears everything except the app version, the push token and, unless asked otherwise, the login URL values.
   public final void reset(boolean forgetLoginUrlValues) {
      // -1 marks a missing version code, so a stored version code of exactly -1 is also treated as
      // absent and is not restored.
      int noValue = -1;
      Integer storedVersionCode = this.prefs.getInt("APP_VERSION_CODE", noValue);
      Integer versionCode;
      if(storedVersionCode == noValue) {
         versionCode = null;
      } else {
         versionCode = storedVersionCode;
      }

      // The kept values are read into locals first because the clear below empties the whole file.
      String pushToken = this.prefs.getString("PUSH_NOTIFICATIONS_TOKEN", null);
      String loginUrlJson = this.prefs.getString("LOGIN_URL_VALUES", null);
      LoginUrlValues loginUrlValues = null;
      if(loginUrlJson != null) {
         // The login URL values are parsed and then re-serialised through JsonConverter rather
         // than copied back as the raw string.
         loginUrlValues = (LoginUrlValues)JsonConverter.fromJson(LoginUrlValues.class, loginUrlJson);
      }

      this.editor.clear().apply();
      if(!forgetLoginUrlValues && loginUrlValues != null) {
         this.editor.putString("LOGIN_URL_VALUES", JsonConverter.toJson(loginUrlValues)).apply();
      }

      if(versionCode != null) {
         this.editor.putInt("APP_VERSION_CODE", versionCode).apply();
      }

      if(pushToken != null) {
         this.editor.putString("PUSH_NOTIFICATIONS_TOKEN", pushToken).apply();
      }

   }

   public final boolean isPairedAndActivated() {
      // Returns false when the flag was never written, which includes right after reset.
      return this.prefs.getBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", false);
   }

   /** Line A's settings, kept in this storage. */
   public final util.fingerprint.FingerprintPreferences getPreferences() {
      return new util.fingerprint.FingerprintPreferences(this.prefs);
   }

   public final void setShowFirstPairingDialogCongrats(boolean show) {
      this.editor.putBoolean("SHOW_FIRST_PAIRING_DIALOG_CONGRATS_AFTER_PAIRING", show).apply();
   }
}
