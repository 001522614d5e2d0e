/*
 * A plain holder for the string fields of an authorization code exchange, with no behaviour of its
 * own.
 */
package unnamed;

public class AuthorizationRequest {
    public String code;
    public String state;
    public String client_id;
    public String code_verifier;
    public String grant_type;
}
