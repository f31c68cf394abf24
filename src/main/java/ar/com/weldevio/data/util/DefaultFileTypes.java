/*
 * Built-in file types (text and the two Excel formats), each giving its display name, extensions,
 * content type and the import and export file objects used to read or write it. Row and file
 * processors are the same for every type and are created fresh on each call. Lookups go either by
 * file name through supportFile or by bare extension through the static getFileTypeSupportable
 * methods; both compare in lower case.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.impl.excel.ExcelFile;
import ar.com.weldevio.data.content.impl.text.TextFile;
import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.processor.impl.ExportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ExportRowProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportFileProcessor;
import ar.com.weldevio.data.content.processor.impl.ImportRowProcessor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public enum DefaultFileTypes implements FileTypeSupportable {

	TIPO_TEXTO("TIPO_TEXTO") {
		public String getNombre() {
			return "Texto";
		}

		@Override
		public String[] getFileExtensions() {
			// Kept in ascending order because supportFile uses Arrays.binarySearch, whose result
			// is undefined on an unsorted array; add new extensions in sorted position.
			return new String[] { "csv", "dat", "txt" };
		}

		@Override
		public ImportFile getImportFile(InputStream inputStream,
				Integer[] pages) {
			return new TextFile(inputStream);
		}

		@Override
		public ExportFile getExportFile() {
			return new TextFile();
		}

		@Override
		public String getContentType() {
			return "text/plain";
		}
	},

	/**
	 * Excel 97.
	 * 
	 */
	TIPO_EXCEL_97("TIPO_EXCEL_97") {
		public String getNombre() {
			return "Excel97";
		}

		@Override
		public String[] getFileExtensions() {
			return new String[] { "xls" };
		}

		@Override
		public ImportFile getImportFile(InputStream inputStream,
				Integer[] pages) {
			// Both Excel formats share ExcelFile and differ only in extension and content type.
			return new ExcelFile(inputStream, pages);
		}

		@Override
		public ExportFile getExportFile() {
			return new ExcelFile();
		}

		@Override
		public String getContentType() {
			return "application/vnd.ms-excel";
		}

	},

	/**
	 * Excel 2010.
	 * 
	 */
	TIPO_EXCEL_2010("TIPO_EXCEL_2010") {
		public String getNombre() {
			return "Excel2010";
		}

		@Override
		public String[] getFileExtensions() {
			return new String[] { "xlsx" };
		}

		@Override
		public ImportFile getImportFile(InputStream inputStream,
				Integer[] pages) {
			return new ExcelFile(inputStream, pages);
		}

		@Override
		public ExportFile getExportFile() {
			return new ExcelFile();
		}

		@Override
		public String getContentType() {
			return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		}
	};

	private String valor;

	private DefaultFileTypes(String valor) {
		this.valor = valor;
	}

	public String getValor() {
		return this.valor;
	}

	public abstract String getNombre();

	@Override
	public abstract String[] getFileExtensions();

	@Override
	public abstract String getContentType();

	/**
	 * Compares the file extension in lower case, so "a.CSV" is found as "csv".
	 */
	@Override
	public boolean supportFile(String fileName) {
		String fileExtension = Utils.getFileExtension(fileName).toLowerCase();
		// binarySearch returns a non-negative index only on a hit, so index > -1 means found; for
		// example "report.XLS" becomes "xls", found at index 0 in TIPO_EXCEL_97.
		int index = Arrays.binarySearch(getFileExtensions(), fileExtension);
		return index > -1;
	}

	@Override
	public ExportRowProcessor getExportRowProcessor() {
		return new ExportRowProcessor();
	}

	@Override
	public ImportRowProcessor getImportRowProcessor(
			FieldSeparator fieldSeparator) {
		return new ImportRowProcessor();
	}

	@Override
	public ImportFileProcessor getImportFileProcessor() {
		return new ImportFileProcessor();
	}

	@Override
	public ExportFileProcessor getExportFileProcessor() {
		return new ExportFileProcessor();
	}

	/**
	 * Falls back to defaultSupportable, which may itself be null, when no built-in type claims the
	 * extension.
	 */
	public static FileTypeSupportable getFileTypeSupportable(String extension,
			FileTypeSupportable defaultSupportable) {
		FileTypeSupportable supportable = getFileTypeSupportable(extension);
		return supportable != null ? supportable : defaultSupportable;
	}

	/**
	 * Expects a bare extension without a dot, checked against each constant in declaration order;
	 * the first match wins. Example: "XLSX" becomes "xlsx" and gives TIPO_EXCEL_2010, while null
	 * becomes "", matches nothing and gives null.
	 */
	public static FileTypeSupportable getFileTypeSupportable(String extension) {
		DefaultFileTypes[] fileTypes = DefaultFileTypes.values();
		for (FileTypeSupportable fileType : fileTypes) {
			List<String> extensions = Arrays
					.asList(fileType.getFileExtensions());
			extension = extension != null ? extension.toLowerCase() : "";
			if (extensions.contains(extension)) {
				return fileType;
			}
		}
		return null;
	}
}
