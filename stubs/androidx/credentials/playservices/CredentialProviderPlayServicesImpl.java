// Stands in for the credential provider on the sign-in service: hands outcomes on to the callback.
package androidx.credentials.playservices;

import credentials.CredentialCallback;
import credentials.CredentialResult;
import signin.SignInResult;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(CredentialCallback callback, SignInResult result) {
        callback.onResult(new CredentialResult(result));
    }

    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(CredentialCallback callback, Exception failure) {
        callback.handle(failure);
    }
}
