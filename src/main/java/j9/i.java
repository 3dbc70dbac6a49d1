package j9;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Gets a crypto engine for an algorithm. */
public interface i {
    Object n(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
