package app.handler;

/** A dispatcher that runs work through an Android Handler. */
public abstract class BaseHandlerWrapper {
}
