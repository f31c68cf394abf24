/*
 * Wraps one Apache POI workbook used for both reading and writing, plus a list of page wrappers
 * for the sheets picked at load time and any sheets created later. Every constructor runs the
 * no-argument one first, which sets up the empty page list and a fresh workbook. The stream path
 * then replaces that workbook with the parsed one and wraps the selected sheets. Lookups by number
 * or name, and the header switches, go through the page list and not the workbook, so sheets that
 * were not selected cannot be reached through them.
 */
package ar.com.weldevio.data.content.impl.excel;

import ar.com.weldevio.data.content.base.NameableItem;
import ar.com.weldevio.data.content.base.Page;
import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.filter.ItemsFilter;
import ar.com.weldevio.data.content.filter.impl.ByNameFilter;
import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.exception.ExporterDataException;
import ar.com.weldevio.data.exception.ImporterDataInvalidFileException;
import ar.com.weldevio.data.exception.InvalidPageNumberException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * One workbook that is both read from and written to, plus the subset of its sheets picked at load
 * time. A new workbook is Excel 97 (HSSF).
 */
public class ExcelFile implements ImportFile, ExportFile {

	private Workbook workbook;
	private List<Page> pages;

	public ExcelFile(InputStream inputStream, Integer[] pages) {
		// The page list has to exist before updatePagesList adds to it, which is why this runs
		// first. The empty workbook it makes is replaced on the next line.
		this();
		this.createWorkbookInstance(inputStream);
		this.updatePagesList(pages);
	}

	/**
	 * Only sheets whose 1-based number is in pages are wrapped, in any order, so pages() counts the
	 * selected sheets, not every sheet in the workbook.
	 */
	protected void updatePagesList(Integer[] pages) {
		// A null array throws.
		int numberOfSheets = this.getWorkbook().getNumberOfSheets();

		// Sheets are visited in workbook order, so the pages end up in sheet order. For example,
		// pages {3, 1} on a three-sheet workbook wraps sheet 1 and then sheet 3. Numbers above the
		// sheet count match nothing and are ignored.
		for (int sheetNumber = 0; sheetNumber < numberOfSheets; sheetNumber++) {

			// page numbers are 1-based
			if (Arrays.asList(pages).contains(sheetNumber + 1)) {
				Sheet sheet = this.getWorkbook().getSheetAt(sheetNumber);
				this.addPage(new ExcelPage(sheet));
			}

		}
	}

	public ExcelFile(byte[] data, Integer[] pages) {
		this(new ByteArrayInputStream(data), pages);
	}

	public ExcelFile() {
		super();
		this.setPages(new ArrayList<Page>());
		this.createWorkbookInstance(null);
	}

	protected List<Page> getPages() {
		return pages;
	}

	protected void setPages(List<Page> pages) {
		this.pages = pages;
	}

	protected Workbook getWorkbook() {
		return workbook;
	}

	protected void setWorkbook(Workbook workbook) {
		this.workbook = workbook;
	}

	protected <T extends Page> void addPage(T page) {
		this.getPages().add(page);
	}

	protected void createWorkbookInstance(InputStream inputStream) {
		try {
			// A null stream gives a new empty Excel 97 workbook instead of parsing one; a stream is
			// read as whichever format it holds, Excel 97 or 2010.
			if (inputStream != null) {
				this.workbook = WorkbookFactory.create(inputStream);
			} else {
				this.workbook = new HSSFWorkbook();
			}
		} catch (IOException | InvalidFormatException e) {
			// Both parse failures become the one import exception, with the cause kept, so callers
			// handle a single type for a bad file.
			throw new ImporterDataInvalidFileException("Error creating workbook: [" + e.getMessage() + "].", e);
		}
	}

	@Override
	public int pages() {
		return this.getPages().size();
	}

	@Override
	public boolean hasPage(int pageNumber) {
		// Compares only with the count of loaded pages. With two pages loaded, 1 and 2 give true,
		// and 0, negatives and 3 give false.
		return (pageNumber > 0 && this.pages() >= pageNumber);
	}

	@Override
	public ImportPage getPageAt(int pageNumber) {
		// Scans in list order and returns the first page whose isNumber accepts the number. When
		// none does it throws, whereas getPageWith returns null.
		for (Page page : this.getPages()) {
			if (page.isNumber(pageNumber)) {
				return (ImportPage) page;
			}
		}

		throw new InvalidPageNumberException("Invalid page number [" + pageNumber + "] to process.");
	}

	@Override
	public ImportPage getPageWith(String pageName) {

		// The transformer hands each page back unchanged. It only retypes the pages as
		// NameableItem so they can be passed to ItemsFilter.
		Collection<NameableItem> nameables = CollectionUtils.transformedCollection(this.getPages(), new Transformer<Page, NameableItem>() {
			@Override
			public NameableItem transform(Page input) {
				return input;
			}
		});

		NameableItem[] nameablesArray = nameables.toArray(new NameableItem[nameables.size()]);

		nameablesArray = new ItemsFilter<NameableItem>().addFilter(new ByNameFilter(pageName)).filter(nameablesArray);

		// Returns the first page that passes the name filter, or null when none does;
		// hasPage(String) relies on that null.
		return (ImportPage) (nameablesArray.length > 0 ? nameablesArray[0] : null);
	}

	@Override
	public boolean hasPage(String pageName) {
		return this.getPageWith(pageName) != null;
	}

	@Override
	public void pagesWithHeader(Integer... pages) {

		// A null or empty argument applies to every loaded page. A number with no page makes
		// getPageAt throw, and pages earlier in the argument list stay changed.
		if (pages != null && pages.length > 0) {
			for (Integer pageNumber : pages) {
				Page page = this.getPageAt(pageNumber);
				this.doUseHeader(page);
			}
		} else {
			for (Page page : this.getPages()) {
				this.doUseHeader(page);
			}
		}

	}

	@Override
	public void pagesWithoutHeader(Integer... pages) {
		if (pages != null && pages.length > 0) {
			for (Integer pageNumber : pages) {
				Page page = this.getPageAt(pageNumber);
				this.doNotUseHeader(page);
			}
		} else {
			for (Page page : this.getPages()) {
				this.doNotUseHeader(page);
			}
		}
	}

	@Override
	public void pageNamesWithHeader(String... pageNames) {
		// Names work like numbers, except that an unknown name gives null from getPageWith.
		// doUseHeader skips null, so an unknown name is ignored instead of throwing.
		if (pageNames != null && pageNames.length > 0) {
			for (String pageName : pageNames) {
				Page page = this.getPageWith(pageName);
				this.doUseHeader(page);
			}
		} else {
			for (Page page : this.getPages()) {
				this.doUseHeader(page);
			}
		}
	}

	@Override
	public void pageNamesWithoutHeader(String... pageNames) {
		if (pageNames != null && pageNames.length > 0) {
			for (String pageName : pageNames) {
				Page page = this.getPageWith(pageName);
				this.doNotUseHeader(page);
			}
		} else {
			for (Page page : this.getPages()) {
				this.doNotUseHeader(page);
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
	public ExportPage createPageAt(int pageNumber, String pageName) {
		// The new sheet goes into the workbook and its wrapper into the page list. That way
		// writeData writes it out and the page lookups can find it.
		Sheet sheet = this.getWorkbook().createSheet(pageName);
		ExcelPage page = new ExcelPage(sheet);
		this.addPage(page);
		return page;
	}

	@Override
	public void writeData(OutputStream outputStream) {
		try {
			// Writes the whole workbook, including sheets not selected at load time, because the
			// page list only limits lookups.
			this.getWorkbook().write(outputStream);
		} catch (IOException e) {
			throw new ExporterDataException("Error writing workbook: [" + e.getMessage() + "].", e);
		}
	}
}
