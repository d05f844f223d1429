/*
 * Process-wide singleton holding four shared cache fields; ExperienceController recreates them on
 * each loadExperiences and calls b on each in destroy.
 */
package app.experience;

import java.util.List;

import app.feed.Experience;
import app.feed.Reference;
import app.feed.UserProfile;
import app.feed.NamedOption;

public final class ExperienceCache {
    public static final ExperienceCache instance = new ExperienceCache();
    public gf.a_2<List<NamedOption>> listCache;
    public gf.a_2<UserProfile> profileCache;
    public gf.a_2<List<Reference>> summaryCache;
    public gf.a_2<Experience> experienceCache;
}
