// Stand-in for Firebase A/B Testing (not served by any registry here): keeps the experiments
// that Remote Config hands it (c = replaceAllExperiments).
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void c(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            if (!experiment.containsKey("experimentId")) {
                throw new AbtException("An experiment has no experimentId.");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
