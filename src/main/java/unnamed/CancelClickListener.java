package unnamed;

import android.view.View;

import fr.mivaro.idn.ui.components.input.FirstNamesInput;

/**
 * Shared click listener of several screens: type selects the screen's action and target is the
 * screen it acts on, cast to the type that case expects.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CancelClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 6:
                // The close button of the document slides.
                ((SlideFragment) target).dismiss();
                return;
            case 7:
                // The second button of the post-LRE dialog closes it, as the first one does.
                ((LreDialog) target).dismiss();
                return;
            case 9:
                // The main button of the identification result pop-in closes it.
                ((RatingDialog2) target).dismiss();
                return;
            case 15:
                // The activation code intro leads to the code input.
                ((PairingIntroFragment) target).navigateTo(NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT, true);
                return;
            case 19:
                // The settings' update row opens the store page of the app.
                SettingsFragment settingsFragment = (SettingsFragment) target;
                NavigationHelper.openPlayStore(settingsFragment.requireActivity());
                return;
            case 23:
                // The first names are edited on their own screen; the result comes back to the form.
                ((IdInfosInputFragment) target).openFirstNamesInput();
                return;
            case 28:
                // Playground: each click on the input flips its error state.
                FirstNamesInput firstNamesInput = (FirstNamesInput) ((FirstNamesFragment) target).binding.third;
                firstNamesInput.setError(!firstNamesInput.error);
                return;
            default:
                throw new IllegalStateException("Unknown click type " + type);
        }
    }
}
