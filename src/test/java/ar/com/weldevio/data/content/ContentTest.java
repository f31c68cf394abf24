/*
 * Tests reading and writing the text and Excel page model: pages found by name or number, areas
 * and columns read from them, export rows filled cell by cell, and the style of one cell changed
 * and written back. The workbooks are built in memory by TestData.workbook, where an empty line or
 * value leaves that row or cell out of the sheet.
 */
package ar.com.weldevio.data.content;

import static ar.com.weldevio.data.TestData.text;
import static ar.com.weldevio.data.TestData.workbook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.data.content.export.ExportCell;
import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.impl.excel.ExcelFile;
import ar.com.weldevio.data.content.impl.text.TextFile;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.content.imports.ImportRow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ContentTest {

	@Test
	public void findsATextPageByNameAndReadsAnAreaOfIt() {
		TextFile file = new TextFile(text("name,age", "Ann,34", "Bob,41"));

		// Page names match without regard to case: "page_1" and "Page_1" both find the text file's
		// single page.
		assertTrue(file.hasPage("page_1"));
		assertFalse(file.hasPage("other"));
		ImportPage page = file.getPageWith("Page_1");
		assertSame(page, file.getPageAt(1));
		// The assertions read these arguments as first row, first column, last row, last column,
		// all from 0. Here that is rows 1 to 2 of column 1, so area row 1 is "Bob,41" and holds
		// only "41".
		ImportArea area = page.getArea(1, 1, 2, 1);
		assertEquals(2, area.rows());
		assertEquals("41", area.getRowAt(1).getCellValueAt(0));
		assertNull(area.getRowAt(1).getCellAt(1));
	}

	@Test
	public void findsAnExcelPageByNameAndReadsItsColumnsAndAreas() throws Exception {
		// The page numbers are given out of order (3, 1, 2), yet getPageAt(2) still returns the
		// sheet named "Sheet2", and the empty third sheet is empty as a page.
		ExcelFile file = new ExcelFile(workbook(new HSSFWorkbook(), new String[] { "other" },
				new String[] { "name,age", "Ann,34" }, new String[0]), new Integer[] { 3, 1, 2 });

		assertTrue(file.hasPage("sheet2"));
		assertFalse(file.hasPage("people"));
		ImportPage page = file.getPageWith("Sheet2");
		assertSame(page, file.getPageAt(2));
		assertFalse(page.isEmpty());
		assertTrue(file.getPageAt(3).isEmpty());
		// Column 1's name comes from row 0, "age", and its cell at row 1 is "34".
		assertEquals("age", page.getColumnAt(1).getName());
		assertEquals("34", page.getColumnAt(1).getCellValueAt(1));
		ImportArea area = page.getArea(1, 0, 1, 1);
		assertFalse(area.isEmpty());
		assertEquals("Ann", area.getRowAt(0).getCellValueAt(0));
		// The area covers only row 1, so its row 1 is past its end.
		assertNull(area.getRowAt(1));
	}

	@Test
	public void readsTheColumnsAndAreasOfAnExcelSheetWithABlankRowAndMissingCells() throws Exception {
		ImportPage page = new ExcelFile(workbook(new HSSFWorkbook(), new String[] { "name,age", "", ",34", "Bob" }),
				new Integer[] { 1 }).getPageAt(1);

		// Column cells stay at their sheet row: the blank row 1 does not shift ",34" up from row
		// 2.
		assertEquals("34", page.getColumnAt(1).getCellValueAt(2));
		ImportArea area = page.getArea(1, 0, 3, 1);
		// Area row 0 is sheet row 1, which has no row at all, and area row 2 is "Bob", which has
		// no cell at column 1.
		assertNull(area.getRowAt(0));
		assertNull(area.getRowAt(2).getCellValueAt(1));
	}

	@Test
	public void createsEachCellOfAnExportRowAtItsColumn() {
		for (ExportFile file : new ExportFile[] { new ExcelFile(), new TextFile() }) {
			ExportPage page = file.createPageAt(1, "People");
			assertNull(((ImportRow) page.createRowAt(0)).getCell());
			ExportRow row = page.createRowAt(1);
			row.createCellAt(2).setString("c");
			row.createCellAt(0).setString("a");
			// A second createCellAt on the same column replaces the value; the cell count is the
			// highest index plus one, 3, so column 1 is an empty gap and column 3 is past the end.
			row.createCellAt(2).setString("C");

			ImportRow read = (ImportRow) row;
			assertEquals(3, read.cells());
			assertEquals("a", read.getCellValueAt(0));
			assertEquals("C", read.getCellValueAt(2));
			assertTrue(read.isEmpty(1));
			assertTrue(read.isEmpty(3));
			assertNull(read.getCellValueAt(3));
		}
	}

	@Test
	public void stylesACellOfAnExcel2010FileAlone() throws Exception {
		// Only the first header cell is bolded; reading the written bytes back shows that the
		// second cell's font did not change with it.
		ExcelFile file = new ExcelFile(workbook(new XSSFWorkbook(), new String[] { "name,age" }), new Integer[] { 1 });

		((ExportCell) file.getPageAt(1).getRowAt(0).getCellAt(0)).getStyle().bold();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		file.writeData(bytes);
		Workbook written = WorkbookFactory.create(new ByteArrayInputStream(bytes.toByteArray()));
		Row header = written.getSheetAt(0).getRow(0);
		assertTrue(written.getFontAt(header.getCell(0).getCellStyle().getFontIndex()).getBold());
		assertFalse(written.getFontAt(header.getCell(1).getCellStyle().getFontIndex()).getBold());
	}

}
