/*
 * Keeps one auth token in a static field shared by all callers, written through the singleton's
 * setter.
 */
package nav;

public final class AuthTokenHolder {
    private static String authToken = null;
    public static final AuthTokenHolder INSTANCE = new AuthTokenHolder();

    private AuthTokenHolder() { }

    public final void setAuthToken(String value) {
        authToken = value;
    }

}
