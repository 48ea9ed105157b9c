@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.specification.api.presentation.filters;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
