package ar.com.weldevio.data.content;

import static ar.com.weldevio.data.TestData.text;
import static ar.com.weldevio.data.TestData.workbook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.data.content.impl.excel.ExcelFile;
import ar.com.weldevio.data.content.impl.text.TextFile;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportPage;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ContentTest {

	@Test
	public void findsATextPageByNameAndReadsAnAreaOfIt() {
		TextFile file = new TextFile(text("name,age", "Ann,34", "Bob,41"));

		assertTrue(file.hasPage("page_1"));
		assertFalse(file.hasPage("other"));
		ImportPage page = file.getPageWith("Page_1");
		assertSame(page, file.getPageAt(1));
		ImportArea area = page.getArea(1, 1, 2, 1);
		assertEquals(2, area.rows());
		assertEquals("41", area.getRowAt(1).getCellValueAt(0));
		assertNull(area.getRowAt(1).getCellAt(1));
	}

	@Test
	public void findsAnExcelPageByNameAndReadsItsColumnsAndAreas() throws Exception {
		ExcelFile file = new ExcelFile(workbook(new HSSFWorkbook(), new String[] { "other" },
				new String[] { "name,age", "Ann,34" }, new String[0]), new Integer[] { 1, 2, 3 });

		assertTrue(file.hasPage("sheet2"));
		assertFalse(file.hasPage("people"));
		ImportPage page = file.getPageWith("Sheet2");
		assertSame(page, file.getPageAt(2));
		assertFalse(page.isEmpty());
		assertTrue(file.getPageAt(3).isEmpty());
		assertEquals("age", page.getColumnAt(1).getName());
		assertEquals("34", page.getColumnAt(1).getCellValueAt(1));
		ImportArea area = page.getArea(1, 0, 1, 1);
		assertFalse(area.isEmpty());
		assertEquals("Ann", area.getRowAt(0).getCellValueAt(0));
		assertNull(area.getRowAt(1));
	}

}
