/*
 * Holds a username and password, fixed at construction, for AuthInfo.
 */
package auth;

public final class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
