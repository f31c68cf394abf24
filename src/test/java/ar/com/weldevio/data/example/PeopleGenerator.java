package ar.com.weldevio.data.example;

import ar.com.weldevio.data.annotation.as.AsDate;
import ar.com.weldevio.data.annotation.generator.BindParam;
import ar.com.weldevio.data.annotation.generator.DataGenerator;
import ar.com.weldevio.data.annotation.generator.MethodGenerator;
import ar.com.weldevio.data.annotation.generator.OnErrorHandlerGenerator;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.util.BindMode;

import java.util.Date;

/**
 * Reads a person from each row of name, age and birth date; the cells are bound to the fields
 * named by BindParam.
 */
@DataGenerator(bindMode = BindMode.BY_ANNOTATION)
public class PeopleGenerator {

	public static final String STRATEGY = "people";
	/**
	 * Shared by the export strategy and Person.toString, so all three use the same date text.
	 */
	public static final String DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * The bound parameters name and convert the cells; the person is returned unchanged.
	 */
	@MethodGenerator(name = STRATEGY)
	public Person load(Person person, @BindParam("name") String name, @BindParam("age") int age,
			@BindParam("birth") @AsDate(DATE_FORMAT) Date birth) {
		return person;
	}

	/**
	 * What a rejected row is kept as.
	 */
	@OnErrorHandlerGenerator
	public String reject(ImportRow row, @BindParam("name") String name) {
		// The index counts data rows from 0, so a failing second line with Bob gives "row 1
		// (Bob)".
		return "row " + row.getIndex() + " (" + name + ")";
	}

}
