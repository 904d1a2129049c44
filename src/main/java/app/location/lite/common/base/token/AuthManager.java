/*
 * One holder made when the class loads; token is volatile, so a value set on one thread is seen by
 * getToken on any other.
 */
package app.location.lite.common.base.token;

/**
 * Holds the current access token of the location server (none until one is set).
 */
public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public volatile AuthToken token;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public AuthToken getToken() {
        return token;
    }
}
