/*
 * Declares one Firebase component, ConfigComponent, which needs the Context. When Firebase builds
 * the component, it calls the factory with its container, and the container supplies that Context
 * to the constructor.
 */
package app.config;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Registers ConfigComponent with the Firebase app, named in the manifest's
 * ComponentDiscoveryService meta-data.
 */
public class ConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Declaring Context as a required dependency is what lets container.get(Context.class)
        // return it inside the factory.
        return Collections.singletonList(Component.builder(ConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new ConfigComponent(container.get(Context.class)))
                .build());
    }
}
