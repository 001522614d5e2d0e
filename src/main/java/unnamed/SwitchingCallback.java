/*
 * Single callback class that serves many listener interfaces, with kind choosing the action and
 * target carrying the object it acts on. Each method casts target to the type its case expects, so
 * a kind paired with the wrong target type throws ClassCastException when the callback fires. The
 * splash load and the code verification run on new threads, away from the calling thread.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.PopupWindow;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SwitchButtonThreeState;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;
import fr.mivaro.idn.ui.pages.splash.SplashViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SwitchingCallback implements ListenerSet.Event, Continuation, SwitchButtonThreeState.ValueChangedListener, TextInput.ValueListener, HiddenCodeInput.OnCodeCompletedListener, HeaderSecondary.BackClickListener, PopupWindow.OnDismissListener {
   /**
    * Selects the branch in the methods that switch on it; methods without a switch ignore it.
    */
   public final int kind;
   public final Object target;

   public SwitchingCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /** The transport runtime's event store resetting its client metrics, in its transaction. */
   public final Object apply(Object input) {
      // The store keeps its clock private, so the target is that clock.
      Clock clock = (Clock)this.target;
      // Deletes every dropped-event row before stamping the upload time, so the metrics restart
      // from the moment they were cleared. The clock's time is appended as a number into the SQL
      // text.
      SQLiteDatabase database = (SQLiteDatabase)input;
      clock.getClass();
      database.compileStatement("DELETE FROM log_event_dropped").execute();
      database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + clock.getTime()).execute();
      return null;
   }

   @Override
   public final void onBackClick() {
      // Kinds 8 and 9 close the screen, and 9 also finishes the affinity and removes the task.
      // Kind 18 only logs an analytics event, kind 19 starts splash loading on a background
      // thread, and any other kind dismisses a dialog.
      switch(this.kind) {
      case 8:
         ((Activity)this.target).finish();
         break;
      case 9:
         Activity activity = (BaseActivity)this.target;
         activity.finishAffinity();
         activity.finishAndRemoveTask();
         break;
      case 18:
         ((PlainFragment)this.target).getClass();
         AnalyticsTracker.trackNavigationWithChapter("back_selection_option_adresse", "mode_de_verification", "mode_facteur");
         break;
      case 19:
         SplashViewModel viewModel = (SplashViewModel)this.target;
         viewModel.getClass();
         (new Thread(viewModel::load)).start();
         break;
      default:
         ((BaseDialog)this.target).dismiss();
      }

   }

   /** MediaCodecUtil's decoder score (its score-provider interface is private in ExoPlayer). */
   public final int getScore(Object info) {
      Format format = (Format)this.target;
      MediaCodecInfo codecInfo = (MediaCodecInfo)info;
      // The score is 1 for a supported format and 0 for an unsupported one.
      int score = -1;
      try {
         score = codecInfo.isFormatSupported(format) ? 1 : 0;
      } catch (MediaCodecUtil.DecoderQueryException e) {
         // a failed query leaves the score at -1
      }
      return score;
   }

   /**
    * Copies a finished task's outcome into the completion source. A failed task with no exception
    * throws NullPointerException from requireNonNull instead of completing the source.
    */
   @Override
   public final Object then(Task task) {
      TaskCompletionSource source = (TaskCompletionSource)this.target;
      if(task.isSuccessful()) {
         source.setResult(task.getResult());
      } else {
         Exception exception = task.getException();
         Objects.requireNonNull(exception);
         source.setException(exception);
      }
      return null;
   }

   @Override
   public final void onCodeCompleted(HiddenCodeInput input) {
      MobileNumberVerifCodeFragment fragment = (MobileNumberVerifCodeFragment)this.target;
      MobileNumberVerifCodeViewModel viewModel = fragment.viewModel;
      String code = input.getValue();
      // Sets the loading state on the calling thread first, then runs verifyCode with the entered
      // code on a new thread.
      viewModel.verificationError.setValue(Response.loading());
      (new Thread(() -> viewModel.verifyCode(code))).start();
   }

   /**
    * Clears the holder's isShowing flag when the popup closes.
    */
   @Override
   public final void onDismiss() {
      ((PopupHolder)this.target).isShowing = false;
   }

   @Override
   public final void invoke(Object listener) {
      // Every kind notifies the player listener that a seek was processed.
      switch(this.kind) {
      default:
         ((Player.EventListener)listener).onSeekProcessed();
      }

   }

   @Override
   public final void onValueChanged(SwitchButtonThreeState.SelectedValue value) {
      switch(this.kind) {
      case 10:
         ((SwitchButtonThreeState.ValueChangedListener)this.target).onValueChanged(value);
         break;
      default:
         SwitchPresenter presenter = (SwitchPresenter)this.target;
         // While the presenter's suppressEvents is true, the change is ignored entirely. Otherwise
         // only RIGHT sets rightSelected, any other value clears it, and update() runs.
         if(!presenter.suppressEvents) {
            presenter.rightSelected = value.equals(SwitchButtonThreeState.SelectedValue.RIGHT);
            presenter.update();
         }
      }

   }

   @Override
   public final void onValueChanged(String value) {
      switch(this.kind) {
      case 13:
         CountryCodeAdapter adapter = (CountryCodeAdapter)this.target;
         adapter.query = value;
         ArrayList matches = new ArrayList();
         List result;
         // A null query restores the full filteredCountries list. Otherwise a country matches when
         // its code contains the query or its name starts with it, both compared in lower case, so
         // "fr" matches the name "France".
         if(value == null) {
            result = adapter.filteredCountries;
         } else {
            Iterator iterator = adapter.filteredCountries.iterator();

            while(true) {
               result = matches;
               if(!iterator.hasNext()) {
                  break;
               }

               CountryCode country = (CountryCode)iterator.next();
               if(country.countryCode.toLowerCase().contains(value.toLowerCase()) || country.countryName.toLowerCase().startsWith(value.toLowerCase())) {
                  matches.add(country);
               }
            }
         }

         adapter.countries = result;
         adapter.notifyDataSetChanged();
         break;
      // Any other kind only asks the text presenter to refresh.
      default:
         ((TextPresenter)this.target).refresh();
      }

   }
}
