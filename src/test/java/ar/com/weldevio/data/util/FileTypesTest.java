/*
 * Checks that the configuration built by ExampleConfiguration picks a file type from the extension
 * of a file name (csv, xls or xlsx) and throws NotFileTypeSupportableException for any other. It
 * also checks that DefaultFileTypes matches extensions regardless of case and returns null for an
 * unknown one.
 */
package ar.com.weldevio.data.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.data.configuration.Configuration;
import ar.com.weldevio.data.example.ExampleConfiguration;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;

import org.junit.Test;

public class FileTypesTest {

	@Test
	public void theConfigurationChoosesTheFileTypeByTheNamesExtension() {
		Configuration configuration = new ExampleConfiguration().createConfiguration();

		// assertSame works because each file type is an enum constant with one instance.
		assertSame(DefaultFileTypes.TIPO_TEXTO, configuration.getFileTypeSupportable("people.csv"));
		assertSame(DefaultFileTypes.TIPO_EXCEL_97, configuration.getFileTypeSupportable("people.xls"));
		assertSame(DefaultFileTypes.TIPO_EXCEL_2010, configuration.getFileTypeSupportable("people.xlsx"));
	}

	@Test(expected = NotFileTypeSupportableException.class)
	public void theConfigurationRejectsAnUnknownExtension() {
		new ExampleConfiguration().createConfiguration().getFileTypeSupportable("people.pdf");
	}

	@Test
	public void extensionsAreComparedInLowerCase() {
		assertTrue(DefaultFileTypes.TIPO_TEXTO.supportFile("PEOPLE.CSV"));
		// The static lookup takes a bare extension rather than a file name, and returns null where
		// the configuration throws.
		assertSame(DefaultFileTypes.TIPO_EXCEL_2010, DefaultFileTypes.getFileTypeSupportable("XLSX"));
		assertNull(DefaultFileTypes.getFileTypeSupportable("pdf"));
	}

}
