/*
 * Declares one Firebase component, CrashlyticsLogger, which needs the Context. Its factory builds
 * the logger from nested objects: a background worker on a new single-thread executor, a
 * controller given the Context and that worker, and a core wrapping the controller.
 */
package app.crashlytics;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import common.CrashlyticsBackgroundWorker;
import common.CrashlyticsController;
import common.CrashlyticsCore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Registers CrashlyticsLogger with the Firebase app, named in the manifest's
 * ComponentDiscoveryService meta-data.
 */
public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Each run of the factory creates a new executor thread along with the worker, controller
        // and core around it.
        return Collections.singletonList(Component.builder(CrashlyticsLogger.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new CrashlyticsLogger(new CrashlyticsCore(new CrashlyticsController(
                        container.get(Context.class),
                        new CrashlyticsBackgroundWorker(Executors.newSingleThreadExecutor())))))
                .build());
    }
}
