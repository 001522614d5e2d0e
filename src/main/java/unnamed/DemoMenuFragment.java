/*
 * A developer demo menu that lists fixed sections of screen entries in an expandable RecyclerView
 * under a header whose end button finishes the host activity. onCreateView builds the binding,
 * onViewCreated fills the header, list, adapter and view model, and onViewStateRestored then
 * applies any saved expanded-group state to that adapter. The expanded groups are written to the
 * state bundle in onSaveInstanceState under the same key that is read back on restore. The public
 * helpers fill the view model's stores with hard-coded sample data before launching the signup or
 * post-activation activity.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderTertiary;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;
import fr.mivaro.idn.ui.pages.signup.step2.SignupStep2Activity;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.Date;
import java.util.List;

public class DemoMenuFragment extends BaseFragment2 {

    /**
     * Set in onCreateView only when both the recycler and the header are found; onViewCreated
     * dereferences it without a check.
     */
    public MenuBinding binding;

    public DemoAdapter adapter;

    public BaseViewModel viewModel;

    /** The PVID flow's store, where the demo puts its samples back. */
    public ActivationManager activationManager;

    public static final int DEFAULT_FLAG = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        View rootView = localInflater.inflate(R.layout.menu, container, false);
        // the binding class is shared between layouts; 4 selects this one
        switch (4) {
            default:
            case 4:
                // id tracks which lookup is in progress, so the exception below names the first
                // missing view: if demo_rv is found but header is not, id has already moved to
                // R.id.header.
                int id = R.id.demo_rv;
                RecyclerView rv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.demo_rv);
                if (rv != null) {
                    id = R.id.header;
                    HeaderTertiary header = (HeaderTertiary) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header);
                    if (header != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout.
                        binding = new MenuBinding((ConstraintLayout) rootView, rv, header, 4);
                        return rootView;
                    }
                }
                // Reached when either lookup returned null.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads adapter, which is assigned in onViewCreated, so this assumes the view was created
        // first; the key must match the one read in onViewStateRestored.
        outState.putParcelable("expandable_recyclerview_adapter_expand_state_map",
                new ParcelableSparseBooleanArray(adapter.expandableList.expandedGroups));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HeaderTertiary) this.binding.header).setEndButtonClickListener(p -> {
            ((NavigableActivity) this.requireActivity()).finish();
        });

        ((HeaderTertiary) this.binding.header).setTitle("[DEMO] Menu dev");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.requireActivity());

        // With change animations off, SimpleItemAnimator does not cross-fade a changed row, so a
        // row that is rebound after it expands or collapses updates in place.
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) this.binding.demoRv).getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The list order is the display order; each DemoItem pairs a DemoScreen key with the label
        // shown for it.
        List<DemoSection> sectionList = java.util.Arrays.asList(
                new DemoSection("Enrôlement",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.Email, "Email"),
                                new DemoItem(DemoScreen.CGU, "CGU"),
                                new DemoItem(DemoScreen.MOBILE, "Mobile"),
                                new DemoItem(DemoScreen.NOTIFICATION, "Notifications")
                        )
                ),

                new DemoSection("Vérification",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.SELECT_MODE, "Choix du mode"),
                                new DemoItem(DemoScreen.PVID_ANALYSE, "PVID - Analyse en cours"),
                                new DemoItem(DemoScreen.PVID_BIRTHPLACE, "PVID - Lieu de naissance"),
                                new DemoItem(DemoScreen.BP_BIRTHPLACE, "BP - Lieu de naissance"),
                                new DemoItem(DemoScreen.FACTEUR_BIRTHPLACE, "Facteur - Lieu de naissance"),
                                new DemoItem(DemoScreen.FACTEUR_RVD, "Facteur - Prise RDV")
                        )
                ),

                new DemoSection("Vérification erreurs",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.BP_ECHEC_VERIFICATION, "Echec vérification BP/Facteur"),
                                new DemoItem(DemoScreen.PVID_ERREUR, "PVIDErreur_#ErrorDescription#")
                        )
                ),

                new DemoSection("Activation",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.PVID_ACTIVATION, "Activation si PVID"),
                                new DemoItem(DemoScreen.BP_ACTIVATION, "Activation si BP/Facteur"),
                                new DemoItem(DemoScreen.CREATION_CODE_SECRET, "Création code secret")
                        )
                ),
                new DemoSection("Autres erreurs",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.SERVICE_NOT_WORKING_SCREEN, "Service indisponible écran"),
                                new DemoItem(DemoScreen.IN_BLOCKED, "IN Blocked")
                        )
                ),
                new DemoSection("Ré-appairage",
                        java.util.Collections.singletonList(
                                new DemoItem(DemoScreen.RE_PAIRING, "Ré-appairage")
                        )
                ),
                new DemoSection(
                        "Post-activation",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.DISCOVER_PAGE, "Page Découvrir"),
                                new DemoItem(DemoScreen.MY_IDENTITY, "Page Mon identité"),
                                new DemoItem(DemoScreen.SETTING, "Page Paramètres")
                        )
                ),
                new DemoSection(
                        "Authentification",
                        java.util.Arrays.asList(
                                new DemoItem(DemoScreen.AUTH, "Authentification services"),
                                new DemoItem(DemoScreen.QR_AUTH, "Authentification QR Code")

                        )
                )
        );

        // The adapter is created here, before onViewStateRestored runs, because that method
        // replaces the adapter's expandedGroups.
        this.adapter = new DemoAdapter(sectionList, this);
        ((RecyclerView) this.binding.demoRv).setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.demoRv).setAdapter(adapter);

        // setDemoToken, startDemoSignup and onPairingSucceeded all read viewModel, so they work
        // only after this assignment.
        this.viewModel = new ViewModelFactory(this).get(BaseViewModel.class);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle on first creation, or a bundle without the key, leaves the adapter's
        // default expansion state.
        if (savedInstanceState != null && savedInstanceState.containsKey("expandable_recyclerview_adapter_expand_state_map")) {
            SparseBooleanArray expandState = (SparseBooleanArray) savedInstanceState.getParcelable("expandable_recyclerview_adapter_expand_state_map");
            this.adapter.expandableList.expandedGroups = expandState;
            // The whole list is rebound because any group's expansion may have changed.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a token that expires in 3600 with user "123", stores it in the auth store, then hands
     * its accessToken to IdentityApi2 as the bearer token.
     */
    public final void setDemoToken() {
        AuthToken token = new AuthToken();
        token.expiresIn = 3600;
        token.userId = "123";

        viewModel.authRepository.authStore.authToken = token;
        ApplicationComponent.from(requireContext()).get(IdentityApi2.class).setBearerToken(token.accessToken);
    }

    /**
     * All three birthplace entries start the same demo signup; every other key is ignored here.
     */
    private void onClickItem(DemoItem item) {
        switch (item.key) {
            case PVID_BIRTHPLACE:
            case BP_BIRTHPLACE:
            case FACTEUR_BIRTHPLACE:
                startDemoSignup();
                break;
            default:
                break;
        }
    }

    public final void startDemoSignup() {
        SignupFlowState state = viewModel.signupFlowState;
        state.firstNames = "Codé";

        // The assignments below go through documentData and identityData of this new SignupInput,
        // so both must be non-null once it is constructed.
        state.signupInput = new SignupInput();

        state.signupInput.documentData.documentNumber = "1234";
        state.signupInput.documentData.documentType = "ID_CARD";
        // Every date in the sample is set to the current time.
        state.signupInput.documentData.expiryDate = new Date();
        state.signupInput.documentData.issuingDate = new Date();
        state.signupInput.identityData.birthDate = new Date();
        state.signupInput.identityData.birthName = "Endur";
        state.signupInput.identityData.gender = "M";
        state.signupInput.identityData.lastName = "DEMO";

        FragmentActivity activity = requireActivity();
        // The signup data was written to the view model before this launch, which opens step 2 at
        // its birthplace step.
        NavigableActivity.launchStep(activity, SignupStep2Activity.class, NavigableActivity.StepType.SIGNUP_STEP2_BIRTHPLACE);
    }

    /**
     * Clears the pending-pairing flag, marks the device as paired and activated in shared
     * preferences, and installs the demo token before PostActivationActivity starts, with authCode
     * passed under "AUTH".
     */
    public final void onPairingSucceeded(String authCode) {
        viewModel.preferences.setPairingPending(false);
        viewModel.preferences.sharedPreferences.edit().putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", true).apply();
        setDemoToken();
        Bundle b = new Bundle();
        b.putString("AUTH", authCode);
        NavigationHelper.launchActivity(this.requireActivity(), PostActivationActivity.class, b, true);
    }
}
