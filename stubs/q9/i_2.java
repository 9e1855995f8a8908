// Stands in for Tink's provider policy: gets an engine for an algorithm.
package q9;

import java.security.GeneralSecurityException;

public interface i_2 {
    Object y(String algorithm) throws GeneralSecurityException;
}
