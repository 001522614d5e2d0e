package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputViewModel;

import java.util.ArrayList;

public final class SignupFlowState {
  public String sessionId;

  public String refreshToken;
  public City department;
  public String phoneNumber;
  public SearchResult pairingSettings;
  /** The identity and document typed by the user, sent by PATCH /identity. */
  public SignupInput signupInput;
  /** The label of the nationality chosen with signupInput, and the first names joined by commas. */
  public String nationalityLabel;
  public String firstNames;
  /** The birthplace: the country, then the town picked in France, or the town typed abroad. */
  public Country birthCountry;
  public City birthCity;
  public String birthPlace;
  public boolean termsAccepted;
  public ProofState proofData;
  public ArrayList<AddressEntry> addressList;
  /** The addresses picked in the post office search, each once. */
  public ArrayList<PostOfficeAddress> history;
  public String postalCode;
  public String cityName;
  public DocumentType countryCode;
  public RegistrationForm userProfile;
  public PairingStep pairingState;
  public AuthToken tokenResponse;
  public VerificationMode identityData;
  public ActivationResult pvidData;
  /** The identity verified by video (PVID), shown on the identity summary. */
  public IdentityRecord pvidIdentity;
  public IdNumberInputViewModel.IdNumberInputMode idNumberState;
  public boolean isFirstStep = true;
  /** The postman's visit being booked: the chosen address, access details, then the day. */
  public ProofState postmanMeeting;
  /** Set when the sign-up was started from the onboarding, so back returns there once. */
  public boolean fromOnboarding;
  /** The document image the user validated after the scan (PNG), read by the analysis. */
  public byte[] scannedDocument;

  public SignupFlowState() {
    // The constructor calls reset so that the starting state is defined in one place.
    reset();
  }

  /**
   * isFirstStep and idNumberState are left untouched and keep their values across resets.
   * addressList becomes a new empty list rather than null.
   */
  public final void reset() {
    sessionId = null;
    refreshToken = null;
    department = null;
    phoneNumber = null;
    pairingSettings = null;
    signupInput = null;
    nationalityLabel = null;
    firstNames = null;
    birthCountry = null;
    birthCity = null;
    birthPlace = null;
    termsAccepted = false;
    proofData = null;
    addressList = new ArrayList();
    history = new ArrayList<>();
    postalCode = null;
    cityName = null;
    countryCode = null;
    userProfile = null;
    pairingState = PairingStep.FIRST_PAIRING;
    tokenResponse = null;
    identityData = null;
    pvidData = null;
    pvidIdentity = null;
    postmanMeeting = null;
    scannedDocument = null;
  }
}
