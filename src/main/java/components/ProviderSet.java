/*
 * Holds a lazily collected set of values and the providers still waiting to contribute.
 */
package components;

import java.util.HashSet;
import java.util.Set;

import inject.Provider;

/**
 * A set filled by providers. Until the values are collected, values is null and new providers wait
 * in pending.
 */
public final class ProviderSet {

    /**
     * This is volatile, so a thread that reads it as non-null sees the set as it was published.
     */
    public volatile Set<Object> values;

    public final Set<Provider> pending = new HashSet<>();
}
