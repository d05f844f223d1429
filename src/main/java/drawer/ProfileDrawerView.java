package drawer;

/**
 * A screen with the profile drawer (ProfileDrawerActivity and the feature screens that extend it).
 */
public interface ProfileDrawerView {
}
