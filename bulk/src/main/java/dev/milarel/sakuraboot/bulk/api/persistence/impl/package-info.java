/**
 * Treats repository implementation parameters, return values and fields as non-null unless marked
 * otherwise.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.persistence.impl;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
