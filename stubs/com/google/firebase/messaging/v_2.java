// Stand-in for a shrunk Firebase Messaging type, carried as AuthenticationResult's crypto object.
package com.google.firebase.messaging;

public class v_2 {
    /** Hands the entry's key and value to the consumer. */
    public void d(runners.EntryConsumer consumer, java.util.Map.Entry entry) {
        consumer.accept(entry.getKey(), entry.getValue());
    }
}
