/*
 * Walks every row of one import page, from index 0 up to the page's row count. For each row it
 * runs the row processor's initialize, process and finalize hooks in that order.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.base.Page;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.content.processor.PageProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.importer.ImporterData;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;

import org.apache.log4j.Logger;

public class ImportPageProcessor implements PageProcessor {

	private static Logger LOGGER = Logger.getLogger(ImporterData.class);

	@Override
	public void initializePage(Page page, DataContext dataContext) {
	}

	@Override
	public void finalizePage(Page page, DataContext dataContext) {
	}

	public <T, H> void processPage(ImportPage importPage, ImportContext importContext, ImportResult<T, H> importResult, ImportRowProcessorStrategy rowStrategy) {
		LOGGER.info("Procesing page [" + importPage + "] in context [" + importContext + "]");
		ImportRowProcessor rowProcessor = rowStrategy.getRowProcessor(importContext.getTipoArchivo());
		// The row count is read once, before the loop starts.
		int rows = importPage.rows();
		for (int numberRow = 0; numberRow < rows; numberRow++) {
			// processRow skips a null row, so a null here adds nothing to the result, though the
			// initialize and finalize hooks still receive it.
			ImportRow importRow = importPage.getRowAt(numberRow);
			LOGGER.info("Initializing row [" + importRow + "] in context [" + importContext + "]");
			rowProcessor.initializeRow(importRow, importContext);
			rowProcessor.processRow(importRow, importContext, importResult, rowStrategy);
			LOGGER.info("Finalizing row [" + importRow + "] in context [" + importContext + "]");
			rowProcessor.finalizeRow(importRow, importContext);
		}
	}

}
