/*
 * Creates a new ReportParser on every get() call; INSTANCE is the shared factory object.
 */
package app.mapper;

import inject.ErrorHandler;

public final class ReportParserFactory implements ErrorHandler {
    public static final ReportParserFactory INSTANCE = new ReportParserFactory();

    @Override
    public final Object get() {
        return new ReportParser();
    }
}
