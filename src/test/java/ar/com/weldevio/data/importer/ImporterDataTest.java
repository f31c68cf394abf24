/*
 * Tests ImporterData against strategies that the example configuration builds from annotated
 * generator classes. The tests cover CSV, Excel 97 and Excel 2010 input, page and header
 * selection, blank rows and cells, and default date patterns. They also cover static generators,
 * per-parameter conversions, error handlers, limits on failing rows, unknown names, and ordering
 * by dependencies and order. Each import builds strategies from a generator object, returns them
 * from a registry lambda and reads bytes made by TestData helpers.
 */
package ar.com.weldevio.data.importer;

import static ar.com.weldevio.data.TestData.date;
import static ar.com.weldevio.data.TestData.text;
import static ar.com.weldevio.data.TestData.workbook;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.weldevio.data.annotation.as.AsArray;
import ar.com.weldevio.data.annotation.as.AsBoolean;
import ar.com.weldevio.data.annotation.as.AsCustom;
import ar.com.weldevio.data.annotation.as.AsDate;
import ar.com.weldevio.data.annotation.as.AsEnum;
import ar.com.weldevio.data.annotation.as.AsInputStream;
import ar.com.weldevio.data.annotation.as.AsPlainSource;
import ar.com.weldevio.data.annotation.generator.BindParam;
import ar.com.weldevio.data.annotation.generator.DataGenerator;
import ar.com.weldevio.data.annotation.generator.MethodGenerator;
import ar.com.weldevio.data.annotation.generator.OnErrorHandlerGenerator;
import ar.com.weldevio.data.annotation.generator.StaticAnnotations;
import ar.com.weldevio.data.annotation.generator.StaticGenerator;
import ar.com.weldevio.data.annotation.generator.StaticGenerators;
import ar.com.weldevio.data.builder.StaticAnnotationsBuilder;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.example.ExampleConfiguration;
import ar.com.weldevio.data.example.PeopleGenerator;
import ar.com.weldevio.data.example.Person;
import ar.com.weldevio.data.exception.ImportStrategyNotFoundException;
import ar.com.weldevio.data.exception.ImporterDataException;
import ar.com.weldevio.data.exception.ImporterDataMaximumNoProcessedException;
import ar.com.weldevio.data.matcher.CustomParameterMatcheable;
import ar.com.weldevio.data.matcher.StaticParametersMatcher;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.util.BindMode;
import ar.com.weldevio.data.util.BooleanFilter;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.data.util.Enviroment;
import ar.com.weldevio.data.util.FieldSeparator;
import ar.com.weldevio.data.util.FileTypeSupportable;
import ar.com.weldevio.data.util.StreamSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImporterDataTest {

	private static final String PEOPLE_HEADER = "name,age,birth";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ExampleConfiguration configurationFactory = new ExampleConfiguration();

	/**
	 * Inherits the people method generator and changes only the field separator, so the same
	 * strategy name reads semicolon-separated rows.
	 */
	@DataGenerator(bindMode = BindMode.BY_ANNOTATION)
	@AsPlainSource(FieldSeparator.SEMICOLON)
	public static class SemicolonPeopleGenerator extends PeopleGenerator {
	}

	/**
	 * Declares a strategy without a method: cells are bound in order to name, age and birth of a
	 * Person, and the StaticAnnotations method adds the date pattern for birth.
	 */
	@StaticGenerators(values = @StaticGenerator(name = "static-people", beanClass = Person.class, parameters = {
			"name", "age", "birth" }))
	public static class StaticPeopleGenerator {

		@StaticAnnotations("static-people")
		public void annotations(StaticAnnotationsBuilder builder) {
			builder.addAsDate("birth", PeopleGenerator.DATE_FORMAT);
		}
	}

	/**
	 * Like StaticPeopleGenerator, but birth gets a date conversion with no pattern, to check the
	 * default pattern.
	 */
	@StaticGenerators(values = @StaticGenerator(name = "timed-people", beanClass = Person.class, parameters = {
			"name", "age", "birth" }))
	public static class TimedPeopleGenerator {

		@StaticAnnotations("timed-people")
		public void annotations(StaticAnnotationsBuilder builder) {
			builder.addAsDate("birth");
		}
	}

	@DataGenerator
	public static class TimedGenerator {

		/**
		 * AsDate without a pattern; the tests expect it to read dd-MM-yyyy HH:mm:ss.
		 */
		@MethodGenerator(name = "timed")
		public Date load(@AsDate Date when) {
			return when;
		}
	}

	/**
	 * Adds an error handler to the static generator; its name parameter has no BindParam, and the
	 * tests expect it to receive Bob, the row's name cell.
	 */
	public static class HandledStaticPeopleGenerator extends StaticPeopleGenerator {

		@OnErrorHandlerGenerator
		public String bad(ImportRow row, String name) {
			return "static row " + row.getIndex() + " (" + name + ")";
		}
	}

	public enum Color {
		RED, GREEN
	}

	/**
	 * Upper-cases any value; a null value would throw on toString.
	 */
	public static class UpperCase extends CustomParameterMatcheable {
		@Override
		public Object matchParameter(Class<?> parameterClass, Annotation[] annotations, Object value) {
			return value.toString().toUpperCase();
		}
	}

	@DataGenerator
	public static class AnnotatedGenerator {

		/**
		 * The input line has six cells, one per converted parameter, so context and row are
		 * expected to be injected without taking a cell. "SI" matches "si" by ignoring case,
		 * "1|2|3" splits on the pipe, and the last cell is a file path opened as a stream.
		 */
		@MethodGenerator(name = "annotated")
		public Object[] load(ImportContext context, @BindParam("name") @AsCustom(UpperCase.class) String name,
				ImportRow row, @AsDate("dd/MM/yyyy") Date birth, @AsEnum(Color.class) Color color,
				@AsBoolean(value = "si", filter = BooleanFilter.EQUALS_IGNORE_CASE) boolean active,
				@AsArray(FieldSeparator.PIPE) int[] numbers, @AsInputStream InputStream notes) throws IOException {
			// The stream is read inside the call, while it is still open, and the values are
			// returned so the test can check each one.
			return new Object[] { context, name, row, birth, color, active, numbers,
					IOUtils.toString(notes, StandardCharsets.UTF_8) };
		}
	}

	/**
	 * class.csv is the class-level resource that from-class uses; dependencies is expected to put
	 * PeopleGenerator's strategy ahead of both when sorting.
	 */
	@DataGenerator(resource = "class.csv", dependencies = PeopleGenerator.class)
	public static class SourcedGenerator {

		/**
		 * order -1 and 5 place from-class before from-method; from-method also names its own FILE
		 * resource, method.csv.
		 */
		@MethodGenerator(name = "from-class", order = -1)
		public Person fromClass(Person person) {
			return person;
		}

		@MethodGenerator(name = "from-method", order = 5, source = StreamSource.FILE, resource = "method.csv")
		public Person fromMethod(Person person) {
			return person;
		}
	}

	/**
	 * Each call makes a new Configuration, so registrations do not carry over between calls.
	 */
	private Collection<ImportRowProcessorStrategy> strategies(Object generator) {
		return configurationFactory.createConfiguration().createRowProcessorStrategies(generator);
	}

	private ImportContext context(String strategy, FileTypeSupportable fileType) {
		// Only the strategy name and file type are set; headers and pages are added by each test.
		ImportContext context = new ImportContext(configurationFactory);
		context.setNombreEstrategia(strategy);
		context.setTipoArchivo(fileType);
		return context;
	}

	private <T, H> ImportResult<T, H> importar(Object generator, ImportContext context, byte[] data) {
		Collection<ImportRowProcessorStrategy> strategies = strategies(generator);
		// The lambda returns the captured collection as the registry's whole content.
		return new ImporterData(() -> strategies).importar(data, context);
	}

	private <T, H> ImportResult<T, H> importText(Object generator, ImportContext context, String... lines) {
		// Text input is imported as page 1, as importsTheRowsOfACsvFileIntoBeans also does with
		// agregarPaginas(1).
		context.agregarPagina(1);
		return importar(generator, context, text(lines));
	}

	private void assertPerson(Person person, String name, int age, String birth) throws Exception {
		assertEquals(name, person.getName());
		assertEquals(age, person.getAge());
		assertEquals(date(birth), person.getBirth());
	}

	@Test
	public void importsTheRowsOfACsvFileIntoBeans() throws Exception {
		ImportContext context = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO);
		// With a header the first line is skipped, so two of the three lines become people.
		context.tieneHeader();
		context.agregarPaginas(1);

		ImportResult<Person, String> result = importar(new PeopleGenerator(), context,
				text(PEOPLE_HEADER, "Ann,34,02/05/1990", "Bob,41,11/09/1985"));

		assertEquals(2, result.getCantidadProcesada());
		assertPerson(result.getFilaProcesada(0), "Ann", 34, "02/05/1990");
		assertPerson(result.getFilaProcesada(1), "Bob", 41, "11/09/1985");
	}

	@Test
	public void readsTheSeparatorThatAsPlainSourceNames() throws Exception {
		ImportResult<Person, String> result = importText(new SemicolonPeopleGenerator(),
				context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO), "Ann;34;02/05/1990");

		assertPerson(result.getFilaProcesada(0), "Ann", 34, "02/05/1990");
	}

	@Test
	public void readsOnlyThePagesOfAnExcel97FileThatTheContextNames() throws Exception {
		ImportContext context = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_EXCEL_97);
		context.tieneHeader();
		// Only page 2 is read: page 1's "not,a,person" row would fail, yet nothing is counted as
		// unprocessed.
		context.agregarPagina(2);
		byte[] data = workbook(new HSSFWorkbook(), new String[] { PEOPLE_HEADER, "not,a,person" },
				new String[] { PEOPLE_HEADER, "Carla,27,30/12/1997" });

		ImportResult<Person, String> result = importar(new PeopleGenerator(), context, data);

		assertEquals(1, result.getCantidadProcesada());
		assertEquals(0, result.getCantidadNoProcesada());
		assertPerson(result.getFilaProcesada(0), "Carla", 27, "30/12/1997");
	}

	@Test
	public void readsAnExcel2010File() throws Exception {
		ImportContext context = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_EXCEL_2010);
		context.tieneHeader();
		context.agregarPagina(1);
		byte[] data = workbook(new XSSFWorkbook(), new String[] { PEOPLE_HEADER, "Ann,34,02/05/1990" });

		ImportResult<Person, String> result = importar(new PeopleGenerator(), context, data);

		assertPerson(result.getFilaProcesada(0), "Ann", 34, "02/05/1990");
	}

	@Test
	public void readsASheetWhoseOnlyRowIsData() throws Exception {
		ImportContext context = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_EXCEL_97);
		context.agregarPagina(1);
		// Without tieneHeader the single row is data, so one person is imported.
		byte[] data = workbook(new HSSFWorkbook(), new String[] { "Ann,34,02/05/1990" });

		ImportResult<Person, String> result = importar(new PeopleGenerator(), context, data);

		assertEquals(1, result.getCantidadProcesada());
	}

	@Test
	public void readsASheetWithABlankRowAndAMissingCell() throws Exception {
		ImportContext context = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_EXCEL_97);
		context.tieneHeader();
		context.agregarPagina(1);
		// The blank line is expected to be skipped and the missing first cell to become an empty
		// name, leaving two people.
		byte[] data = workbook(new HSSFWorkbook(), new String[] { PEOPLE_HEADER, "Ann,34,02/05/1990", "", ",41,11/09/1985" });

		ImportResult<Person, String> result = importar(new PeopleGenerator(), context, data);

		assertEquals(2, result.getCantidadProcesada());
		assertPerson(result.getFilaProcesada(1), "", 41, "11/09/1985");
	}

	@Test
	public void readsTheDefaultDatePatternOnATwentyFourHourClock() throws Exception {
		// The expected value uses HH, so 12:30 is half past noon on a 24 hour clock.
		Date noon = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse("02-05-1990 12:30");

		// A method-level AsDate and a static addAsDate, both without a pattern, are expected to
		// read the same text the same way.
		ImportResult<Date, String> method = importText(new TimedGenerator(), context("timed", DefaultFileTypes.TIPO_TEXTO),
				"02-05-1990 12:30:00");
		ImportResult<Person, String> statics = importText(new TimedPeopleGenerator(),
				context("timed-people", DefaultFileTypes.TIPO_TEXTO), "Ann,34,02-05-1990 12:30:00");

		assertEquals(noon, method.getFilaProcesada(0));
		assertEquals(noon, statics.getFilaProcesada(0).getBirth());
	}

	@Test
	public void aStaticMatcherTakesItsBeanClassAsTheDomainClass() {
		StaticParametersMatcher matcher = new StaticParametersMatcher("static-people");
		matcher.setImportContext(context("static-people", DefaultFileTypes.TIPO_TEXTO));
		matcher.setStaticGenerator(StaticPeopleGenerator.class.getAnnotation(StaticGenerators.class).values()[0]);
		matcher.getAnnotationsBuilder().addEmptyProperty();
		matcher.getAnnotationsBuilder().addProperties("name", "age", "birth");

		assertEquals(Person.class, matcher.getDomainClass());
	}

	@Test
	public void aResultWithAConcreteRowTypeGivesAnArrayOfThatType() throws Exception {
		// The anonymous subclass keeps Person as a reified type argument, which
		// getFilasProcesadasArray is expected to use to build a Person[] instead of an Object[].
		ImportResult<Person, String> result = new ImportResult<Person, String>(
				context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO)) {
		};
		Person ann = new Person("Ann", 34, date("02/05/1990"));
		result.agregarFilaProcesada(ann);

		Person[] people = result.getFilasProcesadasArray();

		assertArrayEquals(new Person[] { ann }, people);
	}

	@Test
	public void fillsTheBeanOfAStaticGeneratorWithItsStaticAnnotations() throws Exception {
		ImportResult<Person, String> result = importText(new StaticPeopleGenerator(),
				context("static-people", DefaultFileTypes.TIPO_TEXTO), "Ann,34,02/05/1990");

		assertPerson(result.getFilaProcesada(0), "Ann", 34, "02/05/1990");
	}

	@Test
	public void handsEachAnnotatedParameterItsValue() throws Exception {
		// The last cell of the line holds this file's path, which AsInputStream is expected to
		// open.
		File notes = folder.newFile("notes.txt");
		Files.write(notes.toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
		ImportContext context = context("annotated", DefaultFileTypes.TIPO_TEXTO);

		ImportResult<Object[], String> result = importText(new AnnotatedGenerator(), context,
				"ann,02/05/1990,green,SI,1|2|3," + notes.getPath());

		Object[] values = result.getFilaProcesada(0);
		assertSame(context, values[0]);
		assertEquals("ANN", values[1]);
		// Rows without a header are counted from zero, so the first line is index 0.
		assertTrue(((ImportRow) values[2]).isAtIndex(0));
		assertEquals(date("02/05/1990"), values[3]);
		assertEquals(Color.GREEN, values[4]);
		assertEquals(true, values[5]);
		assertArrayEquals(new int[] { 1, 2, 3 }, (int[]) values[6]);
		assertEquals("some notes", values[7]);
	}

	@Test
	public void keepsTheErrorHandlersResultForAFailingRowAndImportsTheOthers() throws Exception {
		// "abc" cannot become an int, so Bob goes to reject as row 1, and Carla becomes processed
		// row 1 after Ann.
		ImportResult<Person, String> result = importText(new PeopleGenerator(),
				context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO), "Ann,34,02/05/1990", "Bob,abc,11/09/1985", "Carla,27,30/12/1997");

		assertEquals(2, result.getCantidadProcesada());
		assertEquals("Carla", result.getFilaProcesada(1).getName());
		assertEquals("row 1 (Bob)", result.getFilaNoProcesada(0));

		// "many" fails the same way for the static generator, and its handler supplies the
		// unprocessed entry.
		ImportResult<Person, String> staticResult = importText(new HandledStaticPeopleGenerator(),
				context("static-people", DefaultFileTypes.TIPO_TEXTO), "Ann,34,02/05/1990", "Bob,many,11/09/1985");

		assertEquals("Ann", staticResult.getFilaProcesada(0).getName());
		assertEquals("static row 1 (Bob)", staticResult.getFilaNoProcesada(0));
	}

	@Test
	public void keepsTheErrorMessageWhenThereIsNoErrorHandler() throws Exception {
		ImportResult<Person, String> result = importText(new StaticPeopleGenerator(),
				context("static-people", DefaultFileTypes.TIPO_TEXTO), "Bob,abc,11/09/1985");

		// Without a handler the unprocessed entry is a message expected to start with "Error
		// processing row".
		assertTrue(result.getFilaNoProcesada(0).startsWith("Error processing row"));
	}

	@Test
	public void stopsPastTheMaximumOfFailingRowsOrAtTheFirstWithoutRowSecurity() {
		ImportContext limited = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO);
		// Maximum 1: the first failing row is kept, and the second goes past the limit and throws.
		limited.setMaximoNoProcesado(1);
		try {
			importText(new PeopleGenerator(), limited, "Bob,abc,11/09/1985", "Dan,xyz,01/01/2000");
			fail("the second failing row passes the maximum");
		} catch (ImporterDataMaximumNoProcessedException expected) {
		}

		ImportContext unsecured = context(PeopleGenerator.STRATEGY, DefaultFileTypes.TIPO_TEXTO);
		// With row security off the first failure throws instead of being kept.
		unsecured.desactivarSeguridadErrorFila();
		try {
			importText(new PeopleGenerator(), unsecured, "Bob,abc,11/09/1985");
			fail("without row security a failing row stops the import");
		} catch (ImporterDataException expected) {
		}
	}

	@Test(expected = ImportStrategyNotFoundException.class)
	public void rejectsAnUnknownStrategyName() {
		// "nobody" matches none of the strategies built from PeopleGenerator.
		importText(new PeopleGenerator(), context("nobody", DefaultFileTypes.TIPO_TEXTO), "Ann,34,02/05/1990");
	}

	@Test
	public void opensItsOwnResourceAndSortsAfterItsDependencies() throws Exception {
		Files.write(folder.newFile("class.csv").toPath(), text("class"));
		Files.write(folder.newFile("method.csv").toPath(), text("method"));
		// Enviroment points at the temporary folder, where the two resources were written.
		Enviroment enviroment = new Enviroment("test", folder.getRoot().getPath());
		List<ImportRowProcessorStrategy> strategies = new ArrayList<ImportRowProcessorStrategy>(
				strategies(new SourcedGenerator()));
		strategies.addAll(strategies(new PeopleGenerator()));

		// Natural ordering: PeopleGenerator's strategy comes first as a dependency, then order -1
		// before 5.
		strategies.sort(null);

		assertEquals(PeopleGenerator.STRATEGY, strategies.get(0).getName());
		assertEquals("from-class", strategies.get(1).getName());
		assertEquals("from-method", strategies.get(2).getName());
		// Each strategy opens its own resource: class.csv for from-class and method.csv for
		// from-method.
		assertEquals("class", IOUtils.toString(strategies.get(1).getSourceInputStream(enviroment), StandardCharsets.UTF_8));
		assertEquals("method", IOUtils.toString(strategies.get(2).getSourceInputStream(enviroment), StandardCharsets.UTF_8));
	}

}
