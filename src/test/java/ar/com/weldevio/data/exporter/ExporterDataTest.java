/*
 * Exercises ExporterData and AnnotatedExporterData with the people export strategy. The tests
 * cover an Excel 97 sheet with a bold, autofiltered header, a text file, a context taken from the
 * strategy itself, strategy ordering, rows that cannot be written, failing writes and an unknown
 * strategy name. Results are checked by reading the returned bytes back with POI.
 */
package ar.com.weldevio.data.exporter;

import static ar.com.weldevio.data.TestData.date;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.weldevio.data.builder.ExportContextBuilder;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.impl.excel.ExcelFile;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.example.ExampleConfiguration;
import ar.com.weldevio.data.example.PeopleExportStrategy;
import ar.com.weldevio.data.example.Person;
import ar.com.weldevio.data.exception.ExporterDataException;
import ar.com.weldevio.data.importer.AnnotatedExporterData;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Test;

public class ExporterDataTest {

	/**
	 * One configuration serves every test; ExampleConfiguration keeps no fields.
	 */
	private final ExampleConfiguration configurationFactory = new ExampleConfiguration();

	/**
	 * Keeps the name of a person that could not be written; one without a birth date cannot. Asks
	 * AnnotatedExporterData for row security.
	 */
	public static class TolerantExportStrategy extends ExcelPeopleExportStrategy {
		@Override
		public boolean isSecurityFileError() {
			// Row security on: a failing row is expected to go to procesarFilaErronea instead of
			// ending the export.
			return true;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <H, G> H procesarFilaErronea(G bean, ExportContext context, ExportRow rowExport, Exception error) {
			// The string kept as the unprocessed row; the tests expect Bob, whose birth is null,
			// to end here as "failed: Bob".
			return (H) ("failed: " + ((Person) bean).getName());
		}
	}

	/**
	 * Names its own file type, header and sheet, as AnnotatedExporterData asks.
	 */
	public static class ExcelPeopleExportStrategy extends PeopleExportStrategy {
		@Override
		public FileTypeSupportable getFileTypeSupportable() {
			// Excel 97, so readSheet can parse the bytes with HSSFWorkbook.
			return DefaultFileTypes.TIPO_EXCEL_97;
		}

		@Override
		public boolean hasHeader() {
			return true;
		}

		@Override
		public String getDescription() {
			// The tests read the sheet back under this name when no context is passed.
			return "People";
		}
	}

	private <T, H> ExportResult<T, H> exportar(ExportRowProcessorStrategy strategy, ExportContext context,
			Person... people) {
		// The registry holds just this strategy, so the context's strategy name must equal its
		// getName or the export fails, as rejectsAnUnknownStrategyName expects.
		return new ExporterData(() -> Collections.singletonList(strategy)).exportar(context, people);
	}

	private ExportContextBuilder excelContext() {
		// Excel context for PeopleExportStrategy.NAME on a sheet named People; tests add
		// withHeader or withoutSecurityFileError before building.
		return ExportContextBuilder.crearContextoTipoExcel(configurationFactory, PeopleExportStrategy.NAME, "People");
	}

	private Sheet readSheet(byte[] data) throws IOException {
		return new HSSFWorkbook(new ByteArrayInputStream(data)).getSheet("People");
	}

	private String cell(Sheet sheet, int row, int column) {
		return sheet.getRow(row).getCell(column).getStringCellValue();
	}

	@Test
	public void exportsBeansToAnExcelSheetWithAStyledHeader() throws Exception {
		ExportResult<Person, String> result = exportar(new PeopleExportStrategy(), excelContext().withHeader()
				.buildExportContext(), new Person("Ann", 34, date("02/05/1990")), new Person("Bob", 41, date("11/09/1985")));

		Sheet sheet = readSheet(result.getData());
		// Zero based: the header is in row 0, Ann in row 1 and Bob in row 2.
		assertEquals(2, sheet.getLastRowNum());
		assertEquals("birth", cell(sheet, 0, 2));
		assertEquals("Ann", cell(sheet, 1, 0));
		// POI's getStringCellValue throws on numeric cells, so reading age 41 as "41" expects
		// setInteger and setDate to write text cells.
		assertEquals("41", cell(sheet, 2, 1));
		assertEquals("11/09/1985", cell(sheet, 2, 2));
		Cell header = sheet.getRow(0).getCell(0);
		Workbook workbook = sheet.getWorkbook();
		assertTrue(workbook.getFontAt(header.getCellStyle().getFontIndex()).getBold());
		// The autofilter from procesarHeader shows up as the workbook's first defined name,
		// spanning A1:C1, the three header cells.
		assertEquals("People!$A$1:$C$1", workbook.getNameAt(0).getRefersToFormula());
	}

	@Test
	public void exportsBeansToATextFile() throws Exception {
		ExportContext context = ExportContextBuilder.createImportContextBuilderText(configurationFactory,
				PeopleExportStrategy.NAME, "People").withHeader().buildExportContext();

		ExportResult<Person, String> result = exportar(new PeopleExportStrategy(), context,
				new Person("Ann", 34, date("02/05/1990")));

		// Splitting on System.lineSeparator expects the text writer to end lines with the platform
		// separator and to join cells with commas.
		assertEquals(Arrays.asList("name,age,birth", "Ann,34,02/05/1990"),
				Arrays.asList(new String(result.getData(), StandardCharsets.UTF_8).split(System.lineSeparator())));
	}

	@Test
	public void annotatedExporterDataTakesTheContextFromItsStrategy() throws Exception {
		AnnotatedExporterData exporter = new AnnotatedExporterData(configurationFactory,
				() -> Collections.singletonList(new ExcelPeopleExportStrategy()));

		// No context is passed, so the strategy's file type, header flag and description have to
		// supply it.
		ExportResult<Person, String> result = exporter.exportar(Arrays.asList(new Person("Ann", 34, date("02/05/1990"))));

		Sheet sheet = readSheet(result.getData());
		assertEquals("name", cell(sheet, 0, 0));
		assertEquals("Ann", cell(sheet, 1, 0));
	}

	@Test
	public void annotatedExporterDataSortsIndependentStrategiesInRegistryOrder() {
		AnnotatedExporterData exporter = new AnnotatedExporterData(configurationFactory,
				() -> Arrays.asList(new PeopleExportStrategy(), new PeopleExportStrategy() {
					@Override
					public String getName() {
						return "other-export";
					}
				}));

		ExportRowProcessorStrategy[] sorted = exporter.sortStrategies();

		assertEquals(2, sorted.length);
		// Two strategies with no dependency between them are expected back in the same order as
		// the registry array.
		assertArrayEquals(exporter.getRowProcessorStrategiesArray(), sorted);
	}

	@Test
	public void keepsTheErrorResultOfAFailingRowOrStopsWithoutRowSecurity() throws Exception {
		Person ann = new Person("Ann", 34, date("02/05/1990"));
		Person noBirth = new Person("Bob", 41, null);

		// noBirth comes first, which also shows that a failing row does not stop the rows after
		// it.
		ExportResult<Person, String> result = exportar(new TolerantExportStrategy(), excelContext().buildExportContext(),
				noBirth, ann);

		assertEquals(Arrays.asList(ann), result.getFilasProcesadas());
		assertEquals(Arrays.asList("failed: Bob"), result.getFilasNoProcesadas());
		// The same outcome through AnnotatedExporterData, which builds the context, including row
		// security, from the strategy.
		ExportResult<Person, String> facadeResult = new AnnotatedExporterData(configurationFactory,
				() -> Collections.singletonList(new TolerantExportStrategy())).exportar(Arrays.asList(noBirth, ann));
		assertEquals(Arrays.asList(ann), facadeResult.getFilasProcesadas());
		assertEquals(Arrays.asList("failed: Bob"), facadeResult.getFilasNoProcesadas());
		try {
			// The strategy still returns true for isSecurityFileError, yet the test expects the
			// context's setting to decide in ExporterData and the failure to be thrown.
			exportar(new TolerantExportStrategy(), excelContext().withoutSecurityFileError().buildExportContext(), noBirth);
			fail("without row security a failing row stops the export");
		} catch (ExporterDataException expected) {
		}
	}

	@Test
	public void failsWhenTheExportCannotBeWritten() throws Exception {
		// Every write throws IOException, so each write path below fails at its first output.
		Writer failingWriter = new Writer() {
			@Override
			public void write(char[] buffer, int offset, int length) throws IOException {
				throw new IOException("disk full");
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		OutputStream failingStream = new OutputStream() {
			@Override
			public void write(int value) throws IOException {
				throw new IOException("disk full");
			}
		};
		ExportResult<Person, String> result = exportar(new PeopleExportStrategy(), excelContext().buildExportContext(),
				new Person("Ann", 34, date("02/05/1990")));
		ExcelFile file = new ExcelFile();
		file.createPageAt(1, "People");

		// run() declares no checked exceptions, so catching ExporterDataException here only
		// compiles because it is unchecked; each path is expected to wrap the IOException in it.
		for (Runnable write : new Runnable[] { () -> result.writeData(failingWriter, "UTF-8"),
				() -> result.writeData(failingWriter), () -> file.writeData(failingStream) }) {
			try {
				write.run();
				fail("a failing write is reported");
			} catch (ExporterDataException expected) {
			}
		}
	}

	@Test(expected = ExporterDataException.class)
	public void rejectsAnUnknownStrategyName() {
		ExportContext context = ExportContextBuilder.crearContextoTipoExcel(configurationFactory, "nobody", "People")
				.buildExportContext();
		// No people are passed; the unknown name is expected to fail on its own.
		exportar(new PeopleExportStrategy(), context);
	}

}
