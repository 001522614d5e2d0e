package unnamed;

/**
 * The user's authentication with the backend.
 */
public final class AuthRepository {
    public final AuthStore authStore = new AuthStore();
}
