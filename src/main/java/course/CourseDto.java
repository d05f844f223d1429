package course;

/**
 * The COLA drop-down data the COLA cache stores and loads (kept as Gson reads it).
 */
public class CourseDto {
}
