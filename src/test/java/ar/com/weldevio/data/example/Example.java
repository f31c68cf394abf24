/*
 * Command-line example that imports people from the file IN, prints them and the rejected rows,
 * and exports the imported people to OUT. run holds the whole flow and takes its output streams as
 * parameters, so it can be called without ending the JVM; main exits only on a non-zero status.
 */
package ar.com.weldevio.data.example;

import ar.com.weldevio.data.builder.ExportContextBuilder;
import ar.com.weldevio.data.configuration.Configuration;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.exception.NotFileTypeSupportableException;
import ar.com.weldevio.data.exporter.ExporterData;
import ar.com.weldevio.data.factory.StrategiesRowFactory;
import ar.com.weldevio.data.importer.ImporterData;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Imports people from IN, a .csv or .xls file with a header row, prints them and the rejected rows,
 * and exports the people to OUT, a .xls or .csv file.
 */
public class Example {

	static final String USAGE = "usage: Example IN OUT (IN and OUT: .csv or .xls files of name, age, birth dd/MM/yyyy, with a header row)";

	public static void main(String[] args) throws IOException {
		int status = run(args, System.out, System.err);
		// A status of 0 lets main return normally instead of calling System.exit.
		if (status != 0) {
			System.exit(status);
		}
	}

	/**
	 * @return the exit status: 0, or 2 for wrong arguments.
	 */
	static int run(String[] args, PrintStream out, PrintStream err) throws IOException {
		ExampleConfiguration configurationFactory = new ExampleConfiguration();
		Configuration configuration = configurationFactory.createConfiguration();
		FileTypeSupportable inType;
		FileTypeSupportable outType;
		// Fewer than two arguments raise ArrayIndexOutOfBoundsException, and a name the
		// configuration does not support raises NotFileTypeSupportableException; both print USAGE
		// and return 2.
		try {
			inType = configuration.getFileTypeSupportable(args[0]);
			outType = configuration.getFileTypeSupportable(args[1]);
		} catch (ArrayIndexOutOfBoundsException | NotFileTypeSupportableException e) {
			err.println(USAGE);
			return 2;
		}

		// The strategies are built from a new PeopleGenerator only when the importer asks the
		// factory for them.
		StrategiesRowFactory<ImportRowProcessorStrategy> importStrategies = () -> configuration
				.createRowProcessorStrategies(new PeopleGenerator());
		ImportContext importContext = new ImportContext(configurationFactory);
		// The context picks the PeopleGenerator strategy by name, treats the first row as a
		// header, and reads only page 1.
		importContext.setNombreEstrategia(PeopleGenerator.STRATEGY);
		importContext.setTipoArchivo(inType);
		importContext.tieneHeader();
		importContext.agregarPagina(1);
		ImportResult<Person, String> imported = new ImporterData(importStrategies).importar(
				Files.readAllBytes(Paths.get(args[0])), importContext);
		// Processed rows come back as Person beans and rejected rows as strings.
		for (Person person : imported.getFilasProcesadas()) {
			out.println("imported: " + person);
		}
		for (String rejected : imported.getFilasNoProcesadas()) {
			out.println("rejected: " + rejected);
		}

		StrategiesRowFactory<ExportRowProcessorStrategy> exportStrategies = () -> Collections
				.singletonList(new PeopleExportStrategy());
		// The export uses the single PeopleExportStrategy, chosen by its name, with "People" and
		// page 1, and writes a header row.
		ExportContext exportContext = ExportContextBuilder.createImportContextBuilder(configurationFactory,
				outType, PeopleExportStrategy.NAME, "People", new Integer[] { 1 }).withHeader().buildExportContext();
		ExportResult<Person, String> exported = new ExporterData(exportStrategies).exportar(exportContext,
				imported.getFilasProcesadas());
		Files.write(Paths.get(args[1]), exported.getData());
		// The count printed is the exporter's processed-row count, not the number of imported
		// people.
		out.println("wrote " + exported.getCantidadProcesada() + " rows to " + args[1]);
		return 0;
	}

}
