package dev.milarel.sakuraboot.specification.api.presentation.filters;

import java.io.Serializable;

/**
 * Base interface for all filter types
 * Serves as a marker interface that ensures filter implementations
 * are serializable.
 */
public interface Filter extends Serializable {
}
