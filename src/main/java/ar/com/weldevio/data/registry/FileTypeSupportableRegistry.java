package ar.com.weldevio.data.registry;

import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Registry for the file type supportable instances. This register can be created
 * with support file types.
 * 
 * Registry de los tipos de archivos que serán soportados. Este registry se crea
 * con los tipos de archivos soportados.
 * 
 * 
 */
public class FileTypeSupportableRegistry {

	/** The supported types objects */
	private Set<FileTypeSupportable> fileTypes;

	/**
	 * Creates a new registry with the supported file types.
	 * 
	 * Construye el registro con los objetos de los tipos de archivos
	 * soportados.
	 * 
	 * @param fileTypeSupportables
	 *            Objetos con el almacenamiento los tipos de archivos
	 *            soportados.
	 */
	public FileTypeSupportableRegistry(FileTypeSupportable... fileTypeSupportables) {
		// A null or empty varargs array yields an empty, mutable set, so later registration always
		// has a set to add to.
		if (fileTypeSupportables != null && fileTypeSupportables.length > 0) {
			// The HashSet drops duplicates by equals, and its iteration order is not the order
			// given here.
			setFileTypes(new HashSet<FileTypeSupportable>(Arrays.asList(fileTypeSupportables)));
		} else {
			setFileTypes(new HashSet<FileTypeSupportable>());
		}
	}

	/**
	 * Retrieve the all supported file types objects.
	 * 
	 * Devuelve todos los tipos de acrhivos soportados.
	 * 
	 * @return La coleccion con los tipos de archivos soportados.
	 */
	public Set<FileTypeSupportable> getFileTypes() {
		// Returns the live set, so changes through this reference affect later lookups.
		return fileTypes;
	}

	/**
	 * Store the present file types supported.
	 * 
	 * Almacena los tipos de archivos soportados.
	 * 
	 * @param fileTypes
	 *            Objeto con el almacenamiento los tipos de archivos
	 *            soportados.
	 */
	protected void setFileTypes(Set<FileTypeSupportable> fileTypes) {
		this.fileTypes = fileTypes;
	}

	/**
	 * Registers a type of file as supported.
	 * 
	 * Registra el tipo de archivo como soportado.
	 * 
	 * @param fileTypeSupportable
	 *            El tipo de archivo que se agrega a la lista de soportados.
	 */
	public void registerFileTypeSupportable(FileTypeSupportable fileTypeSupportable) {
		getFileTypes().add(fileTypeSupportable);
	}

	/**
	 * Remove the file type supported as no supported.
	 * 
	 * Remueve el tipo de archivo soportado como no soportado.
	 * 
	 * @param fileTypeSupportable
	 *            Tipo de archivo que no es soportado.
	 */
	public void removeFileTypeSupportable(FileTypeSupportable fileTypeSupportable) {
		getFileTypes().remove(fileTypeSupportable);
	}

	/**
	 * Retrieve the file type supportable object by the content type. If not
	 * exists throw an exception.
	 * 
	 * Devuelve el objeto FileTypeSupportable por el tipo de contenido. Si no
	 * existe se produce una excepción.
	 * 
	 * @param contentType
	 *            El tipo de contenido por el cual se buscara.
	 * @return Objeto con el tipo de archivo soportado.
	 */
	public FileTypeSupportable getFileTypeSupportable(String contentType) {
		// Iteration follows HashSet order, so when several types accept the same content type,
		// which one is returned is not defined.
		for (FileTypeSupportable fileTypeSupportable : getFileTypes()) {
			if (fileTypeSupportable.supportFile(contentType)) {
				return fileTypeSupportable;
			}
		}
		// An unknown content type fails here instead of returning null; a null contentType is
		// passed to each supportFile check unchanged.
		throw new NotFileTypeSupportableException("File type [" + contentType + "] is not supportable. Please, register others file type supportables.");
	}
}
