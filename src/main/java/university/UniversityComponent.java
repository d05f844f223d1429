/*
 * Holds the two things that a University screen's presenters are built from. Builder collects them
 * in its public fields, and build creates the component only once both are set.
 */
package university;

import app.di.AppComponent;

/**
 * What the University screens build their presenters from: the app's component (dependency)
 * and the screen (dataSource).
 */
public class UniversityComponent {
    public final AppComponent dependency;
    public final UniversityDropDownHolder dataSource;

    public UniversityComponent(AppComponent dependency, UniversityDropDownHolder dataSource) {
        this.dependency = dependency;
        this.dataSource = dataSource;
    }

    public static class Builder {
        public AppComponent dependency;
        public UniversityDropDownHolder dataSource;

        /**
         * Leaving either field null makes build throw IllegalStateException instead of returning a
         * half-filled component.
         */
        public UniversityComponent build() {
            if (dependency == null || dataSource == null) {
                throw new IllegalStateException("UniversityComponent needs its dependency and its screen");
            }
            return new UniversityComponent(dependency, dataSource);
        }
    }
}
