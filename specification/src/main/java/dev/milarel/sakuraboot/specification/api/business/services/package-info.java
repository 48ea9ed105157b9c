/**
 * Makes Spring's non-null default apply to the service package's method signatures and fields.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.business.services;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
