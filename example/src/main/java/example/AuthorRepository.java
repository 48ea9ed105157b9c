package example;

import dev.milarel.sakuraboot.basic.api.persistence.BasicRepository;
import dev.milarel.sakuraboot.bulk.api.persistence.BulkRepositoryKeepContext;

/**
 * Repository of authors; its bulk operations keep the persistence context.
 */
public interface AuthorRepository extends BasicRepository<Author, Long>, BulkRepositoryKeepContext<Author, Long> {
}
