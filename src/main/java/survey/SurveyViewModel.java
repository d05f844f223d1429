package survey;

/**
 * Loads a map of values.
 */
public interface SurveyViewModel {
    Object loadValues();
}
