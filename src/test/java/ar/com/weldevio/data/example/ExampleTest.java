/*
 * Runs Example end to end with its standard output and error captured in memory. The sample CSV is
 * imported, the accepted people are written to an Excel 97 file in a temporary folder, and the
 * exit code, the printed lines and the written sheet are then checked.
 */
package ar.com.weldevio.data.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExampleTest {

	private static final String SAMPLE = "src/test/resources/example/people.csv";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit 4 creates a new instance for each test method, so every test starts with empty
	 * buffers.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	private int run(String... args) throws Exception {
		// Autoflush is on so each println reaches the buffer before the assertions read it.
		return Example.run(args, new PrintStream(out, true), new PrintStream(err, true));
	}

	@Test
	public void importsTheSampleAndExportsWhatItRead() throws Exception {
		File xls = new File(folder.getRoot(), "people.xls");

		// Exit code 0 for the sample and an .xls target; the output type follows the target's
		// extension.
		assertEquals(0, run(SAMPLE, xls.getPath()));

		assertTrue(out.toString().contains("imported: Ann, 34, born 02/05/1990"));
		assertTrue(out.toString().contains("rejected: row 2 (Bob)"));
		assertTrue(out.toString().contains("wrote 2 rows"));
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
			Sheet sheet = workbook.getSheet("People");
			// getLastRowNum is zero based: 2 means a header plus two people, Ann and Carla, since
			// Bob was rejected.
			assertEquals(2, sheet.getLastRowNum());
			assertEquals("Carla", sheet.getRow(2).getCell(0).getStringCellValue());
		}
	}

	@Test
	public void endsWithTheUsageOnAMissingArgumentOrAnUnknownExtension() throws Exception {
		// Exit code 2 both for a lone argument and for a .pdf target, with the usage text expected
		// at the start of the error stream.
		assertEquals(2, run(SAMPLE));
		assertEquals(2, run(SAMPLE, "people.pdf"));
		assertTrue(err.toString().startsWith(Example.USAGE));
	}

}
