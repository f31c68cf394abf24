package ar.com.weldevio.data;

import ar.com.weldevio.data.example.PeopleGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Files and values the tests read.
 */
public final class TestData {

	private TestData() {
	}

	public static byte[] text(String... lines) {
		// Joined with "\n", with no trailing newline.
		return String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
	}

	public static Date date(String text) throws ParseException {
		return new SimpleDateFormat(PeopleGenerator.DATE_FORMAT).parse(text);
	}

	/**
	 * The workbook's bytes, one sheet per array of comma-separated lines, every cell a string; an
	 * empty line or value leaves its row or cell out of the sheet.
	 */
	public static byte[] workbook(Workbook workbook, String[]... sheets) throws IOException {
		for (String[] lines : sheets) {
			// Names continue from the sheets already in the workbook: a fresh one gets Sheet1,
			// Sheet2, and so on.
			Sheet sheet = workbook.createSheet("Sheet" + (workbook.getNumberOfSheets() + 1));
			for (int rowIndex = 0; rowIndex < lines.length; rowIndex++) {
				// The row index still advances, so a blank line leaves a gap of one missing row.
				if (lines[rowIndex].isEmpty()) {
					continue;
				}
				Row row = sheet.createRow(rowIndex);
				// split drops trailing empty strings, so "Bob," gives a single cell.
				String[] values = lines[rowIndex].split(",");
				for (int cellIndex = 0; cellIndex < values.length; cellIndex++) {
					// ",34" creates only column 1, leaving column 0 without a cell.
					if (!values[cellIndex].isEmpty()) {
						row.createCell(cellIndex).setCellValue(values[cellIndex]);
					}
				}
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		workbook.write(bytes);
		return bytes.toByteArray();
	}

}
