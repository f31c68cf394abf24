/*
 * Holds a text file as a list of pages, for both reading and writing. Reading copies the whole
 * stream into memory, decodes it with the platform's default charset and turns each line into a
 * TextRow on a single page named Page_1 with number 1. Pages are looked up by their own number or
 * by their name. The header switches apply to the pages asked for or, when none are given, to all
 * of them. writeData sends back the bytes that were read when there are any, and otherwise joins
 * the cells of each page's rows with that page's separator.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.data.content.base.NameableItem;
import ar.com.weldevio.data.content.base.Page;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.filter.ItemsFilter;
import ar.com.weldevio.data.content.filter.impl.ByNameFilter;
import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.exception.ExporterDataException;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.util.FieldSeparator;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Implementación de un archivo de texto para importar o crear archivos.
 * Cada página de un archivo de texto es el archivo mismo
 */
public class TextFile implements ImportFile, ExportFile {

	private final static Logger LOGGER = Logger.getLogger(TextFile.class);

	/**
	 * Every constructor fills this first; pages added by createPageAt go at the end, whatever
	 * number they carry.
	 */
	private List<Page> pages;
	/**
	 * Raw bytes as read; writeData sends these back, not the page contents. Null for a file made for
	 * export.
	 */
	private byte[] data;

	public TextFile(InputStream inputStream, FieldSeparator fieldSeparator) {
		setPages(new ArrayList<Page>());
		ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
		try {
			// The bytes are kept whole so writeData can send them back later; the stream is closed
			// whether or not the copy succeeds.
			IOUtils.copy(inputStream, arrayOutputStream);
			this.data = arrayOutputStream.toByteArray();
		} catch (IOException e) {
			throw new ImporterDataException("Error leyendo archivo de texto: ["+e.getMessage()+"].", e);
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
		ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(this.data);
		// No charset is given, so the platform default decodes the lines.
		Reader reader = new InputStreamReader( new DataInputStream(arrayInputStream) );
		updatePagesList(new BufferedReader(reader), fieldSeparator);
	}

	/**
	 * The separator is not used here; pages made later through createPageAt use a comma.
	 */
	public TextFile(FieldSeparator fieldSeparator) {
		setPages(new ArrayList<Page>());
	}
	
	public TextFile() {
		this(FieldSeparator.COMMA);
	}

	public TextFile(InputStream inputStream) {
		this(inputStream, FieldSeparator.COMMA);
	}

	public TextFile(byte[] bytes, FieldSeparator fieldSeparator) {
		this(new ByteArrayInputStream(bytes), fieldSeparator);
	}

	public TextFile(byte[] bytes) {
		this(new ByteArrayInputStream(bytes), FieldSeparator.COMMA);
	}

	protected List<Page> getPages() {
		return pages;
	}

	protected void setPages(List<Page> pages) {
		this.pages = pages;
	}

	protected void updatePagesList(BufferedReader reader, FieldSeparator fieldSeparator) {
		String linea = null;
		try {
			List<Row> rows = new ArrayList<Row>();
			// Row indexes start at 0 and follow the line order.
			int indice=0;
			while ((linea = reader.readLine()) != null) {
				LOGGER.debug("Creando instancia de registro numero ["+indice+"].");
				ImportRow importRow = new TextRow(linea, fieldSeparator, indice);
				rows.add(importRow);
				indice++;
			}
			// All lines go to one page, even for an empty stream, which gives a page with no rows;
			// page numbers are 1-based, so this page has index 0.
			int pageNumber = 1;
			String name = "Page_"+pageNumber;
			Row[] rowsArray = rows.toArray(new Row[rows.size()]);
			ImportPage importPage = new TextPage(name, rowsArray, fieldSeparator, pageNumber);
			getPages().add(importPage);
		} catch (Exception e) {
			throw new ImporterDataException("Error leyendo archivo de texto: ["+e.getMessage()+"].", e);
		} finally {
			try {
				// The reader is closed on success and on failure alike.
				reader.close();
			} catch (IOException e) {
				throw new ImporterDataException("Error cerrandon archivo de texto: ["+e.getMessage()+"].", e);
			}
		}
	}

	/**
	 * One line per row of every page, the cell values joined by the page's separator; a null value
	 * is written as nothing.
	 */
	protected List<String> getLines() {
		List<String> lines = new ArrayList<String>();
		for (Page page : getPages()) {
			TextPage textPage = (TextPage) page;
			for (int rowIndex = 0; rowIndex < textPage.rows(); rowIndex++) {
				ImportRow row = textPage.getRowAt(rowIndex);
				List<String> values = new ArrayList<String>();
				for (int cellIndex = 0; cellIndex < row.cells(); cellIndex++) {
					// A null cell value becomes an empty string, so with a comma separator the
					// values a, null, b give the line a,,b.
					values.add(Objects.toString(row.getCellValueAt(cellIndex), ""));
				}
				lines.add(String.join(textPage.getSeparator().getSeparator(), values));
			}
		}
		return lines;
	}

	@Override
	public int pages() {
		return getPages().size();
	}

	@Override
	public boolean hasPage(int pageNumber) {
		// Numbers are 1-based and are checked against the count only: with two pages, 0 and 3 give
		// false, while 1 and 2 give true.
		return pageNumber > 0 && pages() >= pageNumber;
	}

	@Override
	public boolean hasPage(String pageName) {
		return getPageWith(pageName) != null;
	}

	@Override
	public ExportPage createPageAt(int pageNumber, String pageName) {
		// New pages always use a comma separator and start with no rows.
		TextPage textPage = new TextPage(pageName, new Row[0], FieldSeparator.COMMA, pageNumber);
		addPage(textPage);
		return textPage;
	}

	protected void addPage(TextPage textPage) {
		getPages().add(textPage);
	}

	@Override
	public ImportPage getPageAt(int pageNumber) {
		// Pages are found by their own number; an unknown number gives null rather than an
		// exception.
		for (Page page : getPages()) {
			if (page.isNumber(pageNumber)) {
				return (ImportPage) page;
			}
		}
		return null;
	}

	@Override
	public ImportPage getPageWith(String pageName) {
		Collection<Page> pages = getPages();
		// The identity transformer only retypes the pages as NameableItem so the name filter can
		// run over them.
		Collection<NameableItem> nameables = CollectionUtils.transformedCollection(pages, new Transformer<Page, NameableItem>() {
			@Override
			public NameableItem transform(Page input) {
				return input;
			}
		});
		NameableItem[] nameablesArray = nameables.toArray(new NameableItem[nameables.size()]);
		nameablesArray = new ItemsFilter<NameableItem>().addFilter(new ByNameFilter(pageName)).filter(nameablesArray);
		// The first page that passes the name filter is returned, or null when none passes.
		return (ImportPage) (nameablesArray.length > 0 ? nameablesArray[0] : null);
	}

	@Override
	public void pagesWithHeader(Integer... pages) {
		// Null or no arguments apply the header to every page; numbers with no matching page are
		// skipped by the null check in doUseHeader.
		if (pages != null && pages.length > 0) {
			for (Integer pageNumber : pages) {
				Page page = getPageAt(pageNumber);
				doUseHeader(page);
			}
		} else {
			for (Page page : getPages()) {
				doUseHeader(page);
			}
		}
	}

	private void doUseHeader(Page page) {
		if (page != null) {
			page.useHeader();
		}
	}

	private void doNotUseHeader(Page page) {
		if (page != null) {
			page.notUseHeader();
		}
	}

	@Override
	public void pageNamesWithHeader(String... pageNames) {
		// As in pagesWithHeader, an empty list means every page, and names with no matching page
		// are skipped.
		if (pageNames != null && pageNames.length > 0) {
			for (String pageName : pageNames) {
				Page page = getPageWith(pageName);
				doUseHeader(page);
			}
		} else {
			for (Page page : getPages()) {
				doUseHeader(page);
			}
		}
	}

	@Override
	public void pagesWithoutHeader(Integer... pages) {
		if (pages != null && pages.length > 0) {
			for (Integer pageNumber : pages) {
				Page page = getPageAt(pageNumber);
				doNotUseHeader(page);
			}
		} else {
			for (Page page : getPages()) {
				doNotUseHeader(page);
			}
		}
	}

	@Override
	public void pageNamesWithoutHeader(String... pageNames) {
		if (pageNames != null && pageNames.length > 0) {
			for (String pageName : pageNames) {
				Page page = getPageWith(pageName);
				doNotUseHeader(page);
			}
		} else {
			for (Page page : getPages()) {
				doNotUseHeader(page);
			}
		}
	}

	@Override
	public void writeData(OutputStream outputStream ) {
		try {
			// A file read from a stream writes back the bytes read at construction; a file made
			// for export writes its pages.
			if (data != null) {
				IOUtils.write(data, outputStream);
			} else {
				// A null line ending makes IOUtils use the system line separator, and the text is
				// encoded with the default charset.
				IOUtils.writeLines(getLines(), null, outputStream, Charset.defaultCharset());
			}
		} catch (IOException e) {
			throw new ExporterDataException("Error escribiendo archivo de texto: ["+e.getMessage()+"].", e);
		}
	}

}
