package example;

import dev.milarel.sakuraboot.bulk.api.persistence.BulkRepository;
import dev.milarel.sakuraboot.file.api.persistence.FileRepository;
import dev.milarel.sakuraboot.specification.api.persistence.SpecificationRepository;
import dev.milarel.sakuraboot.specification.api.relationship.FetchRelationshipSpecificationRepository;

/**
 * Repository of books.
 */
public interface BookRepository extends SpecificationRepository<Book, Long>, FetchRelationshipSpecificationRepository<Book, Long>,
        BulkRepository<Book, Long>, FileRepository<Book, Long> {
}
