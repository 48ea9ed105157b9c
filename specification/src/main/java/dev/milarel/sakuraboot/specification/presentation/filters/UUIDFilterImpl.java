package dev.milarel.sakuraboot.specification.presentation.filters;

import dev.milarel.sakuraboot.specification.api.presentation.filters.UUIDFilter;

import java.util.UUID;

/**
 * Plain bean of {@link UUIDFilter}, bound from request parameters.
 */
public class UUIDFilterImpl extends CommonFilterImpl<UUID> implements UUIDFilter {
}
