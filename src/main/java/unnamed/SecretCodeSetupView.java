/*
 * A two-page secret code setup view. A ViewPager holds two code inputs, and a numeric keyboard
 * sends keystrokes to whichever input SecretCodeInputListener currently targets. applyStyle
 * inflates the layout, binds the four required children and wires the keyboard. setState switches
 * the page and retargets the handler. applyStyle must run before setState, since setState reads
 * binding and keyboardHandler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import fr.mivaro.idn.ui.components.NumericKeyboard;
import fr.mivaro.idn.ui.components.input.SecretCodeInput;

import java.util.ArrayList;

public final class SecretCodeSetupView extends StyleableView {
   public static final int DEFAULT_INDEX = 0;
   public SecretCodeSetupBinding binding;
   public SecretCodeSetupView.Listener listener;
   public SecretCodeSetupView.State state;
   public SecretCodeInputListener keyboardHandler;

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
      // The layout is inflated against this view without attaching it, and its root is added only
      // once every required child has been found.
      View root = LayoutInflater.from(context).inflate(2131558665, this, false);
      // missingId always holds the id being looked up, so the error below names the first child
      // that is absent.
      int missingId = 2131362501;
      NumericKeyboard keyboard = (NumericKeyboard) ViewBindingUtils.findChildViewById(root, missingId);
      if (keyboard != null) {
         missingId = 2131362628;
         SecretCodeInput firstCodeInput = (SecretCodeInput) ViewBindingUtils.findChildViewById(root, missingId);
         if (firstCodeInput != null) {
            missingId = 2131362629;
            SecretCodeInput secondCodeInput = (SecretCodeInput) ViewBindingUtils.findChildViewById(root, missingId);
            if (secondCodeInput != null) {
               missingId = 2131362882;
               ViewPager pager = (ViewPager) ViewBindingUtils.findChildViewById(root, missingId);
               if (pager != null) {
                  this.binding = new SecretCodeSetupBinding((ConstraintLayout) root, keyboard, firstCodeInput, secondCodeInput, pager, 5);
                  this.addView(this.binding.getRoot());
                  // The handler starts on secondInput, the same input that setState assigns for
                  // DEFINE, which is the initial state.
                  this.keyboardHandler = new SecretCodeInputListener(this, (SecretCodeInput) this.binding.secondInput);
                  this.state = SecretCodeSetupView.State.DEFINE;
                  ((ViewPager) this.binding.pager).setOnTouchListener(new PagerTouchConsumer());
                  ViewPager bindingPager = (ViewPager) this.binding.pager;
                  // The adapter is given the pager's child count as it stands right after
                  // inflation.
                  bindingPager.setAdapter(new KeyboardPagerAdapter(bindingPager.getChildCount()));
                  NumericKeyboard bindingKeyboard = (NumericKeyboard) this.binding.keyboard;
                  SecretCodeInputListener handler = this.keyboardHandler;
                  ArrayList listeners = bindingKeyboard.listeners;
                  // register the handler only once
                  if (!listeners.contains(handler)) {
                     listeners.add(handler);
                  }
                  return;
               }
            }
         }
      }

      // Reached as soon as any lookup returns null.
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message.toString());
   }

   public final void setState(SecretCodeSetupView.State newState) {
      this.state = newState;
      ((ViewPager) this.binding.pager).setCurrentItem(newState.ordinal());
      if (newState == SecretCodeSetupView.State.DEFINE) {
         // Going back to DEFINE points the keyboard at secondInput and clears both inputs. CONFIRM
         // points it at firstInput and keeps what was typed.
         this.keyboardHandler.secretCodeInput = (SecretCodeInput) this.binding.secondInput;
         ((SecretCodeInput) this.binding.secondInput).setValue("");
         ((SecretCodeInput) this.binding.firstInput).setValue("");
      } else {
         this.keyboardHandler.secretCodeInput = (SecretCodeInput) this.binding.firstInput;
      }

   }

   public SecretCodeSetupView(Context context) {
      super(context, (AttributeSet) null);
   }

   public interface Listener {
   }

   public enum State {
      DEFINE,
      CONFIRM
   }
}
