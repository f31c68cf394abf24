/*
 * Turns one bean into an export row through the strategy and records the outcome in the result,
 * either as a processed entry or as an error entry.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.processor.RowProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;

import org.apache.log4j.Logger;

public class ExportRowProcessor implements RowProcessor {

	private static final Logger LOGGER = Logger.getLogger(ExportRowProcessor.class);

	public <T, H, G> void processRow(G bean, ExportRow exportRow, ExportContext exportContext, ExportResult<T, H> exportResult, ExportRowProcessorStrategy rowStrategy) {
		try {
			T resultado = rowStrategy.procesarFila(bean, exportContext, exportRow);
			exportResult.agregarFilaProcesadaSiNoEsNula(resultado);
		} catch (Exception e) {
			LOGGER.error("Error processing row [" + exportRow + "]", e);
			H resultadoInvalido = rowStrategy.procesarFilaErronea(bean, exportContext, exportRow, e);
			exportResult.agregarFilaNoProcesadaSiNoEsNula(resultadoInvalido);
			if (!exportContext.contieneSeguridadErrorFila()) {
				throw new RuntimeException("Error en la exportacion procesando fila con indice [" + exportRow.getIndex() + "]: [" + e.getMessage() + "].", e);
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
