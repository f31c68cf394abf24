/*
 * Drives an import. processFile creates an ImportResult for the context, then for each page number
 * the context lists it fetches that page from the file. It runs the page processor the strategy
 * picks for the file type over the page, between that processor's initialize and finalize hooks.
 * It returns the result that rows were added to along the way. Unlike the export side, it has no
 * step that writes bytes.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.imports.ImportFile;
import ar.com.weldevio.data.content.imports.ImportPage;
import ar.com.weldevio.data.content.processor.FileProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ImportContext;
import ar.com.weldevio.data.result.DataResult;
import ar.com.weldevio.data.result.ImportResult;
import ar.com.weldevio.data.strategy.ImportRowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import org.apache.log4j.Logger;

public class ImportFileProcessor implements FileProcessor {

    private static final Logger LOGGER = Logger.getLogger(ImportFileProcessor.class);

    @Override
    public void initializeProcess(DataContext dataContext) {
    }

    @Override
    public void finalizeProcess(DataContext dataContext) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <Data extends DataResult<?, ?>> Data createDataResult(DataContext dataContext) {
        // Unchecked cast: the context must be an ImportContext, and the caller's Data type must
        // accept an ImportResult.
        return (Data) new ImportResult<Object, Object>((ImportContext) dataContext);
    }

    public <T, H> ImportResult<T, H> processFile(ImportFile importFile, ImportContext importContext, ImportRowProcessorStrategy rowStrategy) {
        LOGGER.debug("Processing file [" + importFile + "] in context [" + importContext + "].");
        FileTypeSupportable typeSupportable = importContext.getTipoArchivo();
        // Chosen once from the file type and reused for every page listed.
        ImportPageProcessor pageProcessor = rowStrategy.getPageProcessor(typeSupportable);
        LOGGER.debug("Creando instancia de resultado de importacion para el contexto.");
        ImportResult<T, H> importResult = (ImportResult<T, H>) this.createDataResult(importContext);
        // Pages run in the order the context's array lists them, and a repeated number processes
        // that page again, adding its rows again.
        for (int numeroPagina : importContext.getPaginasAsArray()) {
            ImportPage importPage = importFile.getPageAt(numeroPagina);
            LOGGER.debug("Initializing page [" + importPage + "] with context [" + importContext + "].");
            pageProcessor.initializePage(importPage, importContext);
            LOGGER.debug("Procesando pagina [" + importPage + "] con estrategia [" + rowStrategy.getName() + "].");
            pageProcessor.processPage(importPage, importContext, importResult, rowStrategy);
            LOGGER.debug("Finalizing page [" + importPage + "] with context [" + importContext + "].");
            pageProcessor.finalizePage(importPage, importContext);
        }
        return importResult;
    }

}
