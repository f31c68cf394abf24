/*
 * Turns one import row into a result entry. When the context has a header, the row at index 0 goes
 * to the strategy's header handler and all other rows go to procesarFila. Failures become error
 * entries.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.imports.ImportHeader;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.content.processor.RowProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;

import org.apache.log4j.Logger;

public class ImportRowProcessor implements RowProcessor {

	private static final Logger LOGGER = Logger.getLogger(ImportRowProcessor.class);

	public <T, H> void processRow(ImportRow importRow, ImportContext importContext, ImportResult<T, H> importResult, ImportRowProcessorStrategy rowStrategy) {
		try {
			// A null row adds no entry of either kind.
			if (importRow != null) {
				// The header is detected by row index 0, not by the row's own header flag, so a
				// row marked by asHeader at another index is processed as data.
				if (importContext.contieneHeader() && importRow.isAtIndex(0)) {
					rowStrategy.processHeader(importContext, (ImportHeader) importRow);
				} else {
					T resultado = rowStrategy.procesarFila(importContext, importRow);
					importResult.agregarFilaProcesadaSiNoEsNula(resultado);
				}
			}
		} catch (Exception e) {
			LOGGER.error("Error processing row [" + importRow + "]", e);
			H resultadoInvalido = rowStrategy.procesarFilaErronea(importContext, importRow, e);
			importResult.agregarFilaNoProcesadaSiNoEsNula(resultadoInvalido);
			if (!importContext.contieneSeguridadErrorFila()) {
				// The rethrow ends the page and file loops, so processFile never returns the
				// result that holds the entries added so far.
				throw new RuntimeException("Error en la importacion procesando fila con indice [" + importRow.getIndex() + "]: [" + e.getMessage() + "].", e);
			}
		}
	}

	@Override
	public void initializeRow(Row row, DataContext dataContext) {
	}

	@Override
	public void finalizeRow(Row row, DataContext dataContext) {
	}

}
