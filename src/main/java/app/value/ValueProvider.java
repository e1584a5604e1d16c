/*
 * Supplies one value fixed at construction, whatever the request context.
 */
package app.value;

import app.context.RequestContext;

public final class ValueProvider implements ValueSource {

    public final int kind;
    public final Object value;

    public ValueProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object resolve(RequestContext context) {
        // Every kind returns the stored value unchanged, and the context is never read.
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
