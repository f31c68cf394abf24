/*
 * Contract for a file format: its extensions and content type, whether a file name matches it, and
 * the file objects and processors that import or export it.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportRowProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportRowProcessor;

import java.io.InputStream;

public interface FileTypeSupportable {

	String[] getFileExtensions();

	boolean supportFile(String fileName);

	ImportRowProcessor getImportRowProcessor(FieldSeparator fieldSeparator);

	ImportFileProcessor getImportFileProcessor();

	/**
	 * pages selects which pages to read in formats that have them; DefaultFileTypes passes it only
	 * to Excel files.
	 */
	ImportFile getImportFile(InputStream inputStream, Integer[] pages);

	ExportFileProcessor getExportFileProcessor();

	ExportRowProcessor getExportRowProcessor();

	ExportFile getExportFile();

	String getContentType();
}
