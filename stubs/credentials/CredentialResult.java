// Stands in for the credentials library's result of a request.
package credentials;

public class CredentialResult {
    public final Object credential;

    public CredentialResult(Object credential) {
        this.credential = credential;
    }
}
