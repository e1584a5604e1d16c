package app.context;

/**
 * What a value is resolved for; the value sources in this project don't read it.
 */
public interface RequestContext {
}
