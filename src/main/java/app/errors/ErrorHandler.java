package app.errors;

/**
 * Marks the app's static helper classes (messages for exceptions, dates, icon styling); it
 * declares nothing.
 */
public interface ErrorHandler {
}
