package mapper;

/**
 * Maps the server's option lists for the screens that hold one.
 */
public class BaseMapper {
}
