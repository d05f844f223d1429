package com.google.firebase.messaging;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Minified name of the messaging topics subscriber: h = its store of pending topic operations
 * ("S!topic" subscribes, "U!topic" unsubscribes), g = a sync is running, b = run the sync; the
 * operations go to the served FirebaseMessaging.
 */
public class b_2 {
    public final FirebaseMessaging messaging;
    public final Store h = new Store();
    public boolean g;

    public b_2(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /** Runs the pending operations in order; the app asks for no delay. */
    public synchronized void b(long delaySeconds) {
        g = true;
        for (String operation = h.a(); operation != null; operation = h.a()) {
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                messaging.subscribeToTopic(topic);
            } else {
                messaging.unsubscribeFromTopic(topic);
            }
            h.operations.remove();
        }
        g = false;
    }

    public static class Store {
        public final Queue<String> operations = new ArrayDeque<>();

        /** The next pending operation, or null. */
        public synchronized String a() {
            return operations.peek();
        }
    }
}
