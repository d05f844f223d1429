package drawer;

/**
 * An activity that hosts the profile drawer fragment and listens to it.
 */
public interface ActivityListener {
}
