// Stands in for the credentials library's request callback.
package credentials;

public interface CredentialCallback {
    void handle(Object outcome);

    void onResult(CredentialResult result);
}
