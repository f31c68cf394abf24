/*
 * Fills one export page from a collection of beans. An optional header row goes at index 0, then
 * one row per bean in iteration order. Each bean row passes through the row processor's
 * initialize, process and finalize hooks.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.base.Page;
import ar.com.weldevio.data.content.export.ExportHeader;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.processor.PageProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.importer.ImporterData;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;

import java.util.Collection;

import org.apache.log4j.Logger;

public class ExportPageProcessor implements PageProcessor {

    private static Logger LOGGER = Logger.getLogger(ImporterData.class);

    @Override
    public void initializePage(Page page, DataContext dataContext) {
    }

    @Override
    public void finalizePage(Page page, DataContext dataContext) {
    }

    public <T, H, G> void processPage(ExportPage exportPage, ExportRowProcessorStrategy rowStrategy, ExportContext exportContext,
            ExportResult<T, H> exportResult, Collection<G> beans) {
        LOGGER.info("Procesing page [" + exportPage + "] in context [" + exportContext + "]");
        ExportRowProcessor rowProcessor = rowStrategy.getRowProcessor(exportContext.getTipoArchivo());
        // Holds the next row index. With a header, beans start at row 1; for example, a header and
        // 3 beans give rows 0 to 3. Without a header, beans start at row 0.
        int numberRow = 0;
        if (exportContext.contieneHeader()) {
            ExportRow exportRow = exportPage.createRowAt(0);
            // Assumes the page's rows also implement ExportHeader, as TextRow does. The header row
            // skips the row hooks and adds nothing to the result.
            rowStrategy.procesarHeader(exportContext, (ExportHeader) exportRow);
            numberRow++;
        }
        for (G bean : beans) {
            ExportRow exportRow = exportPage.createRowAt(numberRow);
            LOGGER.info("Initializing row [" + exportRow + "] in context [" + exportContext + "]");
            rowProcessor.initializeRow(exportRow, exportContext);
            rowProcessor.processRow(bean, exportRow, exportContext, exportResult, rowStrategy);
            LOGGER.info("Finalizing row [" + exportRow + "] in context [" + exportContext + "]");
            rowProcessor.finalizeRow(exportRow, exportContext);
            numberRow++;
        }
    }

}
