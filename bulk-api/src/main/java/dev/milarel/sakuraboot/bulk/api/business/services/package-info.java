/**
 * Parameters, return values and fields in the services package default to non-null unless
 * annotated otherwise.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.business.services;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
