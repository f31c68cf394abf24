/*
 * Export strategy registered under the name people-export that writes each Person as three cells:
 * the name as text, the age as an integer and the birth date formatted with
 * PeopleGenerator.DATE_FORMAT, so exported dates read back with the import pattern.
 */
package ar.com.weldevio.data.example;

import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.strategy.AnnotatedBeanExportRowProcessorStrategy;

import java.text.SimpleDateFormat;

/**
 * Writes a header of name, age and birth, then one row per person.
 */
public class PeopleExportStrategy extends AnnotatedBeanExportRowProcessorStrategy {

	public static final String NAME = "people-export";

	public PeopleExportStrategy() {
		super(null);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public void procesarHeader(ExportContext exportContext, ExportHeader exportHeader) {
		exportHeader.createCell().setString("name");
		exportHeader.createCell().setString("age");
		exportHeader.createCell().setString("birth");
		exportHeader.getStyle().bold();
		// Columns 0 to 2 cover the three header cells created above; adding a column means
		// widening this range.
		exportHeader.getStyle().autofilter((short) 0, (short) 2);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T, G> T procesarFila(G bean, ExportContext context, ExportRow rowExport) {
		Person person = (Person) bean;
		rowExport.createCell().setString(person.getName());
		rowExport.createCell().setInteger(person.getAge());
		rowExport.createCell().setDate(person.getBirth(), new SimpleDateFormat(PeopleGenerator.DATE_FORMAT));
		// Returns the bean itself, which the export tests expect to find among the processed rows.
		return (T) person;
	}

}
