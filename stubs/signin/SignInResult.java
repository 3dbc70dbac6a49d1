// Stands in for the sign-in service's result.
package signin;

public class SignInResult {
}
