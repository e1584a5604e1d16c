/*
 * Supplies a value on demand, given the context it is resolved for.
 */
package app.value;

import app.context.RequestContext;

public interface ValueSource {

    Object resolve(RequestContext context);
}
