package ar.com.weldevio.data.result;

import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.exception.ExporterDataException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

import org.apache.commons.io.IOUtils;

/**
 * Almacena el resultado de la exportación de los objetos, inlcuyendo el
 * archivo como tal. Permite recuperar de acuerdo a un conector de entrada un
 * stream con el objeto, o pasarlo a través de un conector de salida en formato
 * de bytes al destino de la exportación.
 * 
 * 
 * @see ar.com.weldevio.data.result.DataResult
 * 
 */
public class ExportResult<T, H> extends DataResult<T, H> {

	/** Los bytes del archivo exportado. */
	private byte[] data;
	
	/**
	 * @param exportContext El contexto de la exportacion.
	 */
	public ExportResult(ExportContext exportContext) {
		super(exportContext);
	}

	/**
	 * Devuelve el stream con los datos del archivo creado por la exportación.
	 * 
	 * @return El input stream con los datos de la exportación.
	 */
	public InputStream getDataAsInputStream() {
		// A null data array makes this constructor throw NullPointerException, so readData must be
		// called before this method.
		return new ByteArrayInputStream(data);
	}

	/**
	 * Recupera los bytes del archivo creado por la exportación.
	 * 
	 * @return Los bytes de la exportación o <code>null</code>
	 *         si no hay resultados.
	 * @see #getDataAsInputStream()
	 */
	public byte[] getData() {
		return data;
	}
	
	/**
	 * Lee los datos de la exportacion en formato de array de bytes. Almacena la
	 * referencia para ser usada.
	 * 
	 * @param data La entrada de datos con los bytes de la exportacion.
	 */
	public void readData(byte[] data) {
		this.data = data;
	}
	
	/**
	 * Escribe los datos contenidos en el resultado de acuerdo al encoding
	 * definido para el mismo.
	 * 
	 * @param writer El escritor para la salida de los datos.
	 * @param encoding El encoding para ser aplicado a la salida.
	 * @throws ExporterDataException Si el escritor falla.
	 */
	public void writeData(Writer writer, String encoding) {
		try {
			// Decodes the bytes with the given encoding as they are written to the writer; this
			// writer is not closed here, unlike the single-argument overload.
			IOUtils.write(getData(), writer, encoding);
		} catch (IOException e) {
			throw new ExporterDataException("Error escribiendo datos exportados: [" + e.getMessage() + "].", e);
		}
	}
	
	/**
	 * Escribe los datos contenidos en el resultado y cierra el escritor.
	 * 
	 * @param writer El escritor para la salida de los datos.
	 * @throws ExporterDataException Si el escritor falla.
	 */
	public void writeData(Writer writer) {
		try {
			// Without an encoding argument, IOUtils uses the platform default charset to turn the
			// bytes into characters.
			IOUtils.write(getData(), writer);
		} catch (IOException e) {
			throw new ExporterDataException("Error escribiendo datos exportados: [" + e.getMessage() + "].", e);
		} finally {
			// Always closes the writer, even after a failure, so the writer cannot be reused after
			// this call.
			IOUtils.closeQuietly(writer);
		}
	}
}
