/*
 * Plain public fields with no checks; expireTime is 0 until set.
 */
package app.location.lite.common.base.token;

/**
 * An access token of the location server and when it expires (ms since 1970).
 */
public class AuthToken {
    public String token;
    public long expireTime;
}
