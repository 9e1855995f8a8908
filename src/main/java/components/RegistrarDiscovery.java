/*
 * Reads the service's meta-data Bundle and keeps the keys that carry the prefix and hold the
 * marker value. It builds each class named after the prefix through its no-argument constructor.
 */
package components;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Finds registrars through meta-data entries named "com.google.firebase.components:CLASS" whose
 * value is "com.google.firebase.components.ComponentRegistrar", and instantiates each CLASS.
 */
public final class RegistrarDiscovery {
    static final String PREFIX = "com.google.firebase.components:";
    static final String MARKER = "com.google.firebase.components.ComponentRegistrar";

    public final Context context;
    public final ServiceMetadataSource source;

    public RegistrarDiscovery(Context context, ServiceMetadataSource source) {
        this.context = context;
        this.source = source;
    }

    public ArrayList<ComponentRegistrar> discover() {
        ArrayList<ComponentRegistrar> registrars = new ArrayList<>();
        Bundle metadata = source.metadata(context);
        // When the service is not declared or has no meta-data, the result is an empty list rather
        // than an error.
        if (metadata == null) {
            return registrars;
        }
        for (String key : metadata.keySet()) {
            // Both checks must pass, so a prefixed key with any other value is ignored. For
            // example, key PREFIX + "x.Reg" holding MARKER yields the class name "x.Reg".
            if (key.startsWith(PREFIX) && MARKER.equals(metadata.get(key))) {
                String name = key.substring(PREFIX.length());
                try {
                    // The class needs an accessible no-argument constructor and must implement
                    // ComponentRegistrar. Any failure here aborts the whole discovery.
                    registrars.add((ComponentRegistrar) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Could not instantiate registrar " + name, e);
                }
            }
        }
        return registrars;
    }
}
