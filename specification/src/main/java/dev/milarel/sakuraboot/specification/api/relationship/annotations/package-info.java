/**
 * Applies the non-null default to the relationship annotations package, including attribute return
 * types.
 */
@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.relationship.annotations;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
