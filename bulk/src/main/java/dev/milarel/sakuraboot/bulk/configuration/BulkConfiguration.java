package dev.milarel.sakuraboot.bulk.configuration;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * Bulk Configuration, loads the bulk properties
 *
 */
@Configuration
@PropertySource("classpath*:META-INF/spring/properties/bulk.properties")
public class BulkConfiguration {

}
