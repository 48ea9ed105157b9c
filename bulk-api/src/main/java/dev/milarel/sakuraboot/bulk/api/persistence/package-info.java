/**
 * Persistence package parameters, returns and fields count as non-null unless a member says
 * otherwise.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.bulk.api.persistence;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
