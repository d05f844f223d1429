package v6;

import com.google.firebase.events.Publisher;

/** Minified name of Publisher, the Firebase event publisher. */
public interface c_2 extends Publisher {
}
