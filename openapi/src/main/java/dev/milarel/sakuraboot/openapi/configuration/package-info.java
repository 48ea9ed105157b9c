@NonNullApi
@NonNullFields
package dev.milarel.sakuraboot.openapi.configuration;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
