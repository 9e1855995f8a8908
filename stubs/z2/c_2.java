// Stands in for a streaming manifest: the parsed XML element tree with the manifest's URI.
package z2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class c_2 {
    public final String a;
    public final String b;
    public final Map<String, String> c = new LinkedHashMap<>();
    public final List<c_2> d = new ArrayList<>();
    public String e = "";

    c_2(String uri, String name) {
        a = uri;
        b = name;
    }
}
