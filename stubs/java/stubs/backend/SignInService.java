// Stand-in for the app's backend, the sign-in service behind unnamed.UserVerificationApi (OAuth
// token and refresh, users, terms, e-mail, mobile number and SMS codes, identity, proofs, post
// offices, addresses, calendar, cities, countries, activation codes, pairing, OTP, partners,
// partner account, fingerprint).
// A plain HTTP server on 127.0.0.1 that keeps everything it is sent in memory. The codes it issues
// (authorization codes of the partner login, e-mail links, SMS codes, activation letters, OTPs)
// go to an outbox in place of the real mail, SMS and post, and are checked when sent back.
// What people do outside the app (log in on the partner site, click the e-mail link, show up at
// the post office, the video with the proofing provider) is done through the extra endpoints
// under /v2/authorize (the partner's sign-in page), /mail, /_backoffice and /pvid.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SignInService {
    static final long ACCESS_TOKEN_SECONDS = 3600;
    static final long SMS_CODE_MILLIS = 5 * 60_000L;
    static final long LETTER_CODE_MILLIS = 30L * 24 * 3600_000L;
    static final int MAX_WRONG_CODES = 3;
    static final int BLOCKED_SECONDS = 900;
    static final int MAX_SMS_PER_CODE = 3;

    /** A code sent to someone: by "mail", "sms" or "letter". */
    public static final class Message {
        public final String channel;
        public final String to;
        public final String code;

        Message(String channel, String to, String code) {
            this.channel = channel;
            this.to = to;
            this.code = code;
        }
    }

    static final class Code {
        final String value;
        final long expiresAt;
        int wrongAttempts;
        int sends = 1;

        Code(String value, long lifetimeMillis) {
            this.value = value;
            this.expiresAt = System.currentTimeMillis() + lifetimeMillis;
        }
    }

    static final class User {
        final String id;
        final String email;
        boolean emailValidated;
        boolean terms;
        String countryCallingCode;
        String mobileNumber;
        boolean mobileNumberValidated;
        String status = "prospect";
        JsonObject identity;
        String documentNumber;
        JsonObject document;
        String proofType;
        String proofState = "noPrestation";
        JsonObject proofAddress;
        String dateMeeting;
        Code emailCode;
        Code smsCode;
        Code letterCode;
        Code pvidCode;
        Code otp;
        String pvidUuid;
        String pvidStatus;
        /** What the video provider read on the document and the face (its page's fields). */
        Map<String, String> pvidRead;
        final List<String> partners = new ArrayList<>();
        /** The client whose fingerprint may stand for the security code (line A's settings). */
        String fingerprintClient;
        /** The partner account created from the app: civility, names, marketing choice. */
        JsonObject partnerAccount;

        User(String id, String email) {
            this.id = id;
            this.email = email;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> authorizationCodes = new ConcurrentHashMap<>();
    private final Map<String, Object[]> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> emailLinks = new ConcurrentHashMap<>();
    private final List<Message> outbox = new ArrayList<>();
    private volatile boolean maintenance;

    private SignInService(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on 127.0.0.1 (port 0: any free port) and returns it. */
    public static SignInService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SignInService service = new SignInService(server);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    /** The base URL the app is given, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** While on, every API call answers 503, as the real service does during maintenance. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The partner login: the authorization code the partner site hands to the app for this e-mail. */
    public synchronized String authorize(String email) {
        String code = token(16);
        authorizationCodes.put(code, email);
        outbox.add(new Message("oauth", email, code));
        return code;
    }

    /** The last code sent on a channel to an address (e-mail or phone number), or null. */
    public synchronized String lastCode(String channel, String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Message m = outbox.get(i);
            if (m.channel.equals(channel) && m.to.equals(to)) {
                return m.code;
            }
        }
        return null;
    }

    /** What a partner authentication leaves behind: the partner among the services used. */
    public synchronized void recordPartnerUse(String userId, String partner) {
        users.get(userId).partners.add(partner);
    }

    /** What the real world does: the identity was checked (post office, postman, AR24). */
    public synchronized void completeProof(String userId) {
        User user = users.get(userId);
        user.status = "verified";
        user.letterCode = new Code(letterCode(), LETTER_CODE_MILLIS);
        outbox.add(new Message("letter", user.id, user.letterCode.value));
    }

    // ---------------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (RuntimeException e) {
            send(ex, 500, error("server_error", "DEFAULT", String.valueOf(e)));
        }
    }

    private static final Pattern USER_PATH = Pattern.compile("/?api/v1/users/([^/]+)(/.*)?");

    private void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

        if (path.equals("/v2/authorize") && method.equals("GET")) {
            String code = authorize(query.get("email"));
            String redirect = query.get("redirect_uri");
            if (redirect == null) {
                send(ex, 200, obj("code", code));
                return;
            }
            // The code comes back under the name the request asks for (response_type=token: access_token).
            String name = "token".equals(query.get("response_type")) ? "access_token" : "code";
            ex.getResponseHeaders().add("Location", redirect + "?" + name + "=" + code + "&state=" + query.getOrDefault("state", ""));
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        if (path.equals("/mail/verify") && method.equals("GET")) {
            String userId = emailLinks.remove(query.getOrDefault("code", ""));
            if (userId == null) {
                send(ex, 404, error("not_found", "WRONG_CODE", "Unknown or used link"));
                return;
            }
            users.get(userId).emailValidated = true;
            send(ex, 200, obj("status", "validated"));
            return;
        }
        Matcher provider = Pattern.compile("/pvid/([^/]+)").matcher(path);
        if (provider.matches() && method.equals("GET")) {
            // The video proofing provider's page: it keeps the identity the video read (the fields
            // the browser gives it), then sends the browser back to the app by the success link.
            for (User u : users.values()) {
                if (provider.group(1).equals(u.pvidUuid)) {
                    u.pvidRead = query;
                    ex.getResponseHeaders().add("Location", "appidentity://pvid/success");
                    ex.sendResponseHeaders(302, -1);
                    ex.close();
                    return;
                }
            }
            send(ex, 404, error("not_found", "DEFAULT", "Unknown video proofing session"));
            return;
        }
        Matcher backoffice = Pattern.compile("/_backoffice/users/([^/]+)/proof/complete").matcher(path);
        if (backoffice.matches() && method.equals("POST") && users.containsKey(backoffice.group(1))) {
            completeProof(backoffice.group(1));
            send(ex, 200, obj("status", "prestationSuccessful"));
            return;
        }
        // The back office refuses the proof, in the state the request names (?state=prestationPhysicFailed, ...).
        Matcher refusal = Pattern.compile("/_backoffice/users/([^/]+)/proof/fail").matcher(path);
        if (refusal.matches() && method.equals("POST") && users.containsKey(refusal.group(1)) && query.containsKey("state")) {
            users.get(refusal.group(1)).proofState = query.get("state");
            send(ex, 200, obj("status", query.get("state")));
            return;
        }

        if (!"APP_ANDROID".equals(ex.getRequestHeaders().getFirst("User-Agent"))) {
            send(ex, 400, error("invalid_request", "API_DEPRECATED", "Unsupported client"));
            return;
        }
        if (maintenance) {
            JsonObject down = new JsonObject();
            down.addProperty("display_customer_service", true);
            send(ex, 503, down);
            return;
        }
        if (path.equals("/oauth/token") && method.equals("POST")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String email = authorizationCodes.remove(str(request, "code"));
            if (email == null || !"authorization_code".equals(str(request, "grant_type"))) {
                send(ex, 400, error("invalid_grant", "WRONG_CODE", "Unknown authorization code"));
                return;
            }
            User user = null;
            for (User u : users.values()) {
                if (u.email.equals(email)) {
                    user = u;
                }
            }
            if (user == null) {
                user = new User(token(8), email);
                users.put(user.id, user);
                sendEmailLink(user);
            }
            send(ex, 200, issueToken(user.id));
            return;
        }
        if (path.equals("/oauth/refresh") && method.equals("POST")) {
            String userId = refreshTokens.get(bearer(ex));
            if (userId == null) {
                send(ex, 401, error("invalid_token", "DEFAULT", "Unknown refresh token"));
                return;
            }
            send(ex, 200, issueToken(userId));
            return;
        }

        String caller = caller(ex);
        if (caller == null) {
            send(ex, 401, error("invalid_token", "DEFAULT", "Invalid or expired access token"));
            return;
        }
        if (path.equals("/api/v1/cities") && method.equals("GET")) {
            send(ex, 200, page(Places.cities(query.getOrDefault("label", ""), limit(query))));
            return;
        }
        if (path.equals("/api/v1/countries") && method.equals("GET")) {
            send(ex, 200, page(Places.countries(query.getOrDefault("label", ""), limit(query))));
            return;
        }
        if (path.equals("/api/v1/officeList") && method.equals("GET")) {
            send(ex, 200, page(Places.postOffices(limit(query))));
            return;
        }
        if (path.equals("/api/v1/addresses") && method.equals("GET")) {
            send(ex, 200, page(Places.addresses(query.getOrDefault("query", ""))));
            return;
        }
        if (path.equals("/api/v1/calendar") && method.equals("GET")) {
            send(ex, 200, page(calendar(query.getOrDefault("zipCode", ""), limit(query))));
            return;
        }
        Matcher m = USER_PATH.matcher(path);
        if (!m.matches()) {
            send(ex, 404, error("not_found", "DEFAULT", "No such endpoint"));
            return;
        }
        User user = users.get(m.group(1));
        if (user == null || !user.id.equals(caller)) {
            send(ex, 401, error("invalid_token", "DEFAULT", "The token does not belong to this user"));
            return;
        }
        userCall(ex, user, method, m.group(2) == null ? "" : m.group(2), body, form(body));
    }

    private void userCall(HttpExchange ex, User user, String method, String sub, String body, Map<String, String> fields) throws IOException {
        switch (method + " " + sub) {
            case "GET ":
                send(ex, 200, registrationForm(user));
                return;
            case "GET /email":
                send(ex, 200, obj("email", user.email, "emailValidated", user.emailValidated));
                return;
            case "POST /email":
                sendEmailLink(user);
                send(ex, 204, null);
                return;
            case "PUT /terms":
                user.terms = true;
                send(ex, 204, null);
                return;
            case "PATCH /mobileNumber": {
                String cc = fields.getOrDefault("countryCallingCode", "");
                String number = fields.getOrDefault("mobileNumber", "").replaceAll("\\s", "");
                for (User other : users.values()) {
                    if (other != user && other.mobileNumberValidated && number.equals(other.mobileNumber) && cc.equals(other.countryCallingCode)) {
                        send(ex, 409, error("conflict", "KO_USER_ALREADY_EXISTS", "Mobile number already used"));
                        return;
                    }
                }
                // A French mobile number is 9 digits after the 0 (or +33) and starts with 6 or 7.
                String national = number.startsWith("0") ? number.substring(1) : number;
                if (!national.matches("\\d{9}") || ("+33".equals(cc) && !national.matches("[67]\\d{8}"))) {
                    send(ex, 400, error("invalid_request", "REFUSED_PHONE_NUMBER", "Not a mobile number"));
                    return;
                }
                user.countryCallingCode = cc;
                user.mobileNumber = number;
                user.mobileNumberValidated = false;
                user.smsCode = sendSms(user, null);
                send(ex, 204, null);
                return;
            }
            case "POST /sms":
                if (user.mobileNumber == null) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "No mobile number"));
                    return;
                }
                if (user.smsCode != null && user.smsCode.sends >= MAX_SMS_PER_CODE) {
                    send(ex, 429, error("too_many_requests", "TOO_MANY_WRONG_CODE", "Too many SMS sent"));
                    return;
                }
                user.smsCode = sendSms(user, user.smsCode);
                send(ex, 204, null);
                return;
            case "POST /mobileNumber": {
                String error = check(user.smsCode, fields.get("smsCode"));
                if ("WRONG_CODE".equals(error)) {
                    send(ex, 401, error("unauthorized", "WRONG_CODE", "The SMS code sent to this user doesn't match with the SMS code passed"));
                } else if (error != null) {
                    send(ex, 401, error("unauthorized", error, "Unauthorized : SMS code expired, please generate a new one"));
                } else {
                    user.smsCode = null;
                    user.mobileNumberValidated = true;
                    send(ex, 200, obj("status", "validated"));
                }
                return;
            }
            case "PATCH /identity": {
                JsonObject input = JsonParser.parseString(body).getAsJsonObject();
                JsonObject document = input.has("documentData") ? input.getAsJsonObject("documentData") : new JsonObject();
                String number = str(document, "documentNumber");
                if (documentNumberUsed(user, number)) {
                    send(ex, 409, error("conflict", "DOCUMENT_NUMBER_ALREADY_EXISTS", "Document number already used"));
                    return;
                }
                user.identity = input.has("identityData") ? input.getAsJsonObject("identityData") : new JsonObject();
                user.documentNumber = number;
                user.document = document;
                if ("prospect".equals(user.status)) {
                    user.status = "identified";
                }
                send(ex, 204, null);
                return;
            }
            case "POST /verifyId": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String number = str(request, "documentNumber");
                if (number == null || number.length() < 6) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "Not a document number"));
                } else if (documentNumberUsed(user, number)) {
                    send(ex, 409, error("conflict", "DOCUMENT_NUMBER_ALREADY_EXISTS", "Document number already used"));
                } else {
                    send(ex, 204, null);
                }
                return;
            }
            case "GET /verificationModes": {
                JsonObject config = new JsonObject();
                if (user.proofType != null) {
                    config.addProperty("verificationMode", user.proofType);
                }
                config.addProperty("verificationType", user.identity == null ? "ONLINE" : "ALL");
                send(ex, 200, config);
                return;
            }
            case "GET /proof":
                send(ex, 200, proof(user));
                return;
            case "POST /proof": {
                String type = str(JsonParser.parseString(body).getAsJsonObject(), "type");
                if (type == null || !type.matches("lre|pvid|office|rdv")) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "Unknown verification mode"));
                    return;
                }
                user.proofType = type;
                user.proofState = "prestationNotInitialised";
                send(ex, 204, null);
                return;
            }
            case "DELETE /proof":
                user.proofType = null;
                user.proofState = "noPrestation";
                user.proofAddress = null;
                user.dateMeeting = null;
                send(ex, 200, obj("status", "noPrestation"));
                return;
            case "POST /proof/postOffice":
            case "POST /proof/eidasMail":
                if (!startProof(ex, user, sub.endsWith("postOffice") ? "office" : "lre")) {
                    return;
                }
                send(ex, 200, obj("status", user.proofState));
                return;
            case "POST /proof/postmanMeeting": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                if (!request.has("address") || !request.has("dateMeeting")) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "Address and date are required"));
                    return;
                }
                if (!startProof(ex, user, "rdv")) {
                    return;
                }
                user.proofAddress = request.getAsJsonObject("address");
                user.dateMeeting = request.get("dateMeeting").getAsString();
                send(ex, 200, obj("status", user.proofState));
                return;
            }
            case "PUT /proof/postmanMeeting":
                if (!"rdv".equals(user.proofType)) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "No postman meeting"));
                    return;
                }
                if ("cancelled".equals(fields.get("state"))) {
                    user.proofState = "prestationCancelled";
                    user.dateMeeting = null;
                }
                send(ex, 204, null);
                return;
            case "POST /activationCode/create": {
                // The code the user chose: 8 letters or digits.
                String code = str(JsonParser.parseString(body).getAsJsonObject(), "activationCode");
                if (code == null || !code.matches("[A-Z0-9]{8}")) {
                    send(ex, 400, error("invalid_request", "ACTIVATION_CODE_NOT_VALID", "Not an activation code"));
                    return;
                }
                user.pvidCode = new Code(code, LETTER_CODE_MILLIS);
                user.proofType = "pvid";
                user.proofState = "prestationNotInitialised";
                send(ex, 200, activationCode(user.pvidCode));
                return;
            }
            case "POST /activationCode": {
                String code = str(JsonParser.parseString(body).getAsJsonObject(), "activationCode");
                if (codeError(ex, user.letterCode, code)) {
                    return;
                }
                send(ex, 200, activationCode(user.letterCode));
                return;
            }
            case "POST /activationCode/send":
                if (user.letterCode == null) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "The identity is not verified"));
                    return;
                }
                user.letterCode = new Code(letterCode(), LETTER_CODE_MILLIS);
                outbox.add(new Message("letter", user.id, user.letterCode.value));
                send(ex, 204, null);
                return;
            case "POST /pairingFlow/pair": {
                String code = str(JsonParser.parseString(body).getAsJsonObject(), "activationCode");
                if (codeError(ex, user.letterCode, code)) {
                    return;
                }
                user.status = "paired";
                send(ex, 200, obj("registrationCode", token(12), "status", user.status));
                return;
            }
            case "POST /pairingFlow/activate":
                if (!"paired".equals(user.status)) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "The device is not paired"));
                    return;
                }
                user.status = "activated";
                user.letterCode = null;
                send(ex, 200, obj("status", user.status));
                return;
            case "POST /otp/send":
                if (!"activated".equals(user.status)) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "The identity is not activated"));
                    return;
                }
                user.otp = new Code(digits(6), SMS_CODE_MILLIS);
                outbox.add(new Message("sms", user.countryCallingCode + user.mobileNumber, user.otp.value));
                send(ex, 204, null);
                return;
            case "POST /pairingFlow/repair": {
                String otp = str(JsonParser.parseString(body).getAsJsonObject(), "otp");
                if (codeError(ex, user.otp, otp)) {
                    return;
                }
                user.otp = null;
                send(ex, 200, obj("registrationCode", token(12), "status", user.status));
                return;
            }
            case "POST /partnerAccount": {
                String password = fields.getOrDefault("password", "");
                if (fields.get("firstName") == null || fields.get("lastName") == null
                        || !password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}")) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "Names and a password of 8 characters with a digit, a lowercase and an uppercase letter are required"));
                    return;
                }
                user.partnerAccount = obj("civility", fields.get("civility"), "firstName", fields.get("firstName"),
                        "lastName", fields.get("lastName"), "marketingOptIn", fields.get("marketingOptIn"));
                send(ex, 200, obj("status", user.status));
                return;
            }
            case "POST /fingerprint":
                if (fields.get("clientId") == null) {
                    send(ex, 400, error("invalid_request", "DEFAULT", "clientId is missing"));
                    return;
                }
                user.fingerprintClient = fields.get("clientId");
                send(ex, 200, obj("status", user.status));
                return;
            case "GET /affiliatedPartners": {
                JsonArray partners = new JsonArray();
                for (String name : user.partners) {
                    partners.add(obj("id", name.toLowerCase(Locale.ROOT), "name", name));
                }
                JsonObject answer = new JsonObject();
                answer.add("partners", partners);
                send(ex, 200, answer);
                return;
            }
            default:
        }
        if (sub.startsWith("/proof/pvid")) {
            pvid(ex, user, method, sub, body, fields);
            return;
        }
        send(ex, 404, error("not_found", "DEFAULT", "No such endpoint"));
    }

    private void pvid(HttpExchange ex, User user, String method, String sub, String body, Map<String, String> fields) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        if (user.pvidCode == null || !user.pvidCode.value.equals(token)) {
            send(ex, 403, error("forbidden", "UNAUTH_ACC_RES", "Activation token not authorized"));
            return;
        }
        if (method.equals("GET") && sub.equals("/proof/pvid")) {
            if (user.pvidUuid == null) {
                user.pvidUuid = token(12);
                user.proofState = "prestationInVerification";
            }
            send(ex, 200, obj("uuidPrestationPVID", user.pvidUuid, "url", baseUrl() + "pvid/" + user.pvidUuid, "status", user.proofState));
        } else if (method.equals("GET") && sub.equals("/proof/pvid/verifIdentity")) {
            if (!"verificationIdentityToValidate".equals(user.proofState)) {
                send(ex, 400, error("pending", "VERIF_STILL_PENDING", "The verification is not over"));
                return;
            }
            // The provider answers the identity and the document it read in the video.
            Map<String, String> read = user.pvidRead == null ? new HashMap<>() : user.pvidRead;
            JsonObject identity = obj("sex", read.get("sex"), "firstName", read.get("firstName"), "middleName", read.get("middleName"),
                    "lastName", read.get("lastName"), "birthName", read.get("birthName"), "birthDate", day(read.get("birthDate")), "birthCity", read.get("birthCity"));
            String nationality = read.get("nationality");
            if (nationality != null) {
                List<JsonObject> country = Places.countries(nationality, 1);
                identity.add("nationality", obj("code", nationality, "label", country.isEmpty() ? nationality : str(country.get(0), "label")));
            }
            JsonObject answer = new JsonObject();
            answer.add("identity", identity);
            answer.add("identityDocument", obj("number", read.get("documentNumber"), "emittingDate", day(read.get("emittingDate")), "expirationDate", day(read.get("expirationDate"))));
            send(ex, 200, answer);
        } else if (method.equals("POST") && sub.equals("/proof/pvid/userValidation")) {
            String decision = str(JsonParser.parseString(body).getAsJsonObject(), "decision");
            if ("accepted".equals(decision)) {
                user.proofState = "prestationSuccessful";
                user.status = "verified";
                user.letterCode = user.pvidCode;
            } else {
                user.proofState = "prestationRejected";
            }
            send(ex, 200, obj("status", user.proofState));
        } else if (method.equals("POST") && sub.matches("/proof/pvid/[^/]+/statusUserJourney")) {
            user.pvidStatus = fields.get("status");
            if ("success".equals(user.pvidStatus)) {
                user.proofState = "verificationIdentityToValidate";
            }
            send(ex, 200, obj("status", user.proofState, "slug", user.pvidStatus));
        } else {
            send(ex, 404, error("not_found", "DEFAULT", "No such endpoint"));
        }
    }

    // ---------------------------------------------------------------------------------------

    private boolean startProof(HttpExchange ex, User user, String type) throws IOException {
        if (!type.equals(user.proofType)) {
            send(ex, 400, error("invalid_request", "DEFAULT", "The chosen mode is not " + type));
            return false;
        }
        // The prestation is set up (office chosen, meeting booked, registered e-mail sent); the
        // identity is verified once the real-world check is done (completeProof).
        user.proofState = "prestationSuccessful";
        return true;
    }

    /** Answers the error of a wrong, expired or blocked code and returns true, or returns false. */
    private boolean codeError(HttpExchange ex, Code expected, String given) throws IOException {
        if (expected == null) {
            send(ex, 400, error("invalid_request", "ACTIVATION_CODE_NOT_VALID", "No code was issued"));
            return true;
        }
        String error = check(expected, given);
        if (error == null) {
            return false;
        }
        JsonObject body = error("unauthorized", error, "Code refused");
        if ("TOO_MANY_WRONG_CODE".equals(error)) {
            body.addProperty("unblocking_seconds", BLOCKED_SECONDS);
        }
        send(ex, 401, body);
        return true;
    }

    /** Null when the code matches; else WRONG_CODE, EXPIRED_CODE or TOO_MANY_WRONG_CODE. */
    private static String check(Code expected, String given) {
        if (expected == null) {
            return "WRONG_CODE";
        }
        if (expected.wrongAttempts >= MAX_WRONG_CODES) {
            return "TOO_MANY_WRONG_CODE";
        }
        String normalized = given == null ? "" : given.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
        if (!expected.value.equals(normalized)) {
            expected.wrongAttempts++;
            return expected.wrongAttempts >= MAX_WRONG_CODES ? "TOO_MANY_WRONG_CODE" : "WRONG_CODE";
        }
        if (System.currentTimeMillis() > expected.expiresAt) {
            return "EXPIRED_CODE";
        }
        return null;
    }

    private Code sendSms(User user, Code previous) {
        // The app reads a 4-digit code for the mobile number (SmsCodeReceiver MOBILE_NUMBER_VALIDATION_CODE_4).
        Code code = new Code(digits(4), SMS_CODE_MILLIS);
        code.sends = previous == null ? 1 : previous.sends + 1;
        outbox.add(new Message("sms", user.countryCallingCode + user.mobileNumber, code.value));
        return code;
    }

    private void sendEmailLink(User user) {
        String code = token(16);
        emailLinks.values().remove(user.id);
        emailLinks.put(code, user.id);
        outbox.add(new Message("mail", user.email, code));
    }

    private boolean documentNumberUsed(User user, String number) {
        for (User other : users.values()) {
            if (other != user && number != null && number.equals(other.documentNumber)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject issueToken(String userId) {
        String access = token(24);
        String refresh = token(24);
        accessTokens.put(access, new Object[] {userId, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000});
        refreshTokens.put(refresh, userId);
        JsonObject token = obj("access_token", access, "refresh_token", refresh, "user_id", userId);
        token.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        return token;
    }

    /** The user of a valid access token, or null. */
    private String caller(HttpExchange ex) {
        Object[] entry = accessTokens.get(bearer(ex));
        if (entry == null || System.currentTimeMillis() > (Long) entry[1]) {
            return null;
        }
        return (String) entry[0];
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private JsonObject registrationForm(User user) {
        JsonObject form = new JsonObject();
        form.addProperty("id", user.id);
        form.addProperty("userTagId", "LIN" + user.id);
        form.addProperty("hasIdentity", user.identity != null);
        form.addProperty("passwordExists", true);
        JsonObject identity = user.identity == null ? new JsonObject() : user.identity.deepCopy();
        identity.addProperty("status", user.status);
        form.add("identity", identity);
        form.add("proof", proof(user));
        form.add("email", obj("email", user.email, "emailValidated", user.emailValidated));
        JsonObject mobile = obj("countryCallingCode", user.countryCallingCode, "mobileNumber", user.mobileNumber);
        mobile.addProperty("mobileNumberValidated", user.mobileNumberValidated);
        form.add("mobileNumber", mobile);
        form.add("terms", obj("terms", user.terms));
        return form;
    }

    private JsonObject proof(User user) {
        JsonObject proof = obj("type", user.proofType, "simplifiedState", user.proofState);
        if (user.proofAddress != null) {
            proof.add("address", user.proofAddress);
        }
        if (user.dateMeeting != null) {
            proof.addProperty("dateMeeting", user.dateMeeting);
        }
        if (user.pvidUuid != null) {
            proof.addProperty("url", baseUrl() + "pvid/" + user.pvidUuid);
        }
        return proof;
    }

    private static JsonObject activationCode(Code code) {
        JsonObject answer = obj("code", code.value, "expirationDate", date(new Date(code.expiresAt)));
        answer.addProperty("renewable", true);
        return answer;
    }

    /** The next working days (Monday to Saturday) from tomorrow; the postman does not come on Sundays. */
    private static List<JsonObject> calendar(String zipCode, int limit) {
        List<JsonObject> days = new ArrayList<>();
        if (!zipCode.matches("\\d{5}")) {
            return days;
        }
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (days.size() < Math.min(limit, 20)) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                days.add(obj("date", date(day.getTime())));
            }
        }
        return days;
    }

    static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** A day given as yyyy-MM-dd, in the API's date format; null stays null. */
    static String day(String value) {
        return value == null ? null : date(Date.from(java.time.LocalDate.parse(value).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()));
    }

    private static JsonObject page(List<JsonObject> results) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("count", results.size());
        metadata.addProperty("total", results.size());
        metadata.addProperty("offset", 0);
        metadata.addProperty("limit", results.size());
        JsonArray array = new JsonArray();
        results.forEach(array::add);
        JsonObject page = new JsonObject();
        page.add("metadata", metadata);
        page.add("results", array);
        return page;
    }

    private static int limit(Map<String, String> query) {
        try {
            return Integer.parseInt(query.getOrDefault("limit", "20"));
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) pairs[i], v.toString());
            }
        }
        return o;
    }

    private static JsonObject error(String error, String description, String message) {
        return obj("error", error, "error_description", description, "message", message);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty() || raw.startsWith("{")) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** An activation code as printed on the letter: 8 letters and digits, starting with A. */
    private String letterCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder("A");
        for (int i = 1; i < 8; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the service on the port given (default: any free port) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        SignInService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(service.baseUrl());
    }
}
