package unnamed;

/**
 * The code and token an activation status carries: BlockingDialog shows the code (the origin it
 * tracks) and hands the token back with it.
 */
public final class CodeInfo {
    public final String code;
    public final String token;

    public CodeInfo(String code, String token) {
        this.code = code;
        this.token = token;
    }

    public final String getCode() {
        return code;
    }

    public final String getToken() {
        return token;
    }
}
