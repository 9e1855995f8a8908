// Stands in for Tink's engine wrapper: gets an engine from one provider.
package q9;

import java.security.Provider;

public interface l_2 {
    Object a(String algorithm, Provider provider) throws Exception;
}
