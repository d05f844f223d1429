package app.experiments;

import android.content.Context;

import com.google.firebase.abt.FirebaseABTesting;

import abt.AbtClient;

import java.util.HashMap;
import java.util.Map;

public class AbtExperiments {
    public final AbtClient abtClient;
    /**
     * Keyed by string and starts empty; the constructor never fills it.
     */
    public final Map<String, FirebaseABTesting> experiments = new HashMap<>();

    public AbtExperiments(Context context, AbtClient client) {
        this.abtClient = client;
    }
}
