package dev.milarel.sakuraboot.file.api.persistence;

import dev.milarel.sakuraboot.DataPresentation;

import java.io.Serializable;
import java.util.Optional;

import org.springframework.lang.Nullable;

/**
 * Interface for the FileRepository, entity E, and id I
 * @param <E> The type of entity.
 * @param <I> The type of Id.
 */
public interface FileRepository<E extends DataPresentation<I>, I extends Comparable<? super I> & Serializable> {

	/**
	 * Returns a File file by its id if present.
	 *
	 * @param id        the id of the entity.
	 * @param fileName  the file name.
	 * @param entityClass the entity class.
	 * @return a Optional<File> with the file, if any, inside the optional.
	 */
	public Optional<File> findFileById(I id, String fileName, Class<E> entityClass);

	/**
	 * Updates a File file by its id.
	 *
	 * @param id        the id of the entity.
	 * @param fileName  the file name.
	 * @param entityClass the entity class.
	 * @param file      the file to store.
	 */
	public void updateFileById(I id, String fileName, Class<E> entityClass, @Nullable File file);
}
