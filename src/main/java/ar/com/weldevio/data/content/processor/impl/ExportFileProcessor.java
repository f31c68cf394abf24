/*
 * Drives an export. processFile creates an ExportResult for the context, then for each page number
 * the context lists it creates a page in the export file. It passes each page to the page
 * processor the strategy picks for the file type, between that processor's initialize and finalize
 * hooks. Rows add their outcomes to the result during processing. The file's bytes reach the
 * result only through the three-argument finalizeProcess, which processFile does not call, so it
 * must be called afterwards.
 */
package ar.com.weldevio.data.content.processor.impl;

import ar.com.weldevio.data.content.export.ExportFile;
import ar.com.weldevio.data.content.export.ExportPage;
import ar.com.weldevio.data.content.processor.FileProcessor;
import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.result.DataResult;
import ar.com.weldevio.data.result.ExportResult;
import ar.com.weldevio.data.strategy.ExportRowProcessorStrategy;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * 
 * Procesa el contenido de un archivo con el objetivo de generar una estructura
 * valida para la exportacion.
 * 
 */
public class ExportFileProcessor implements FileProcessor {

    private static final Logger LOGGER = Logger.getLogger(ExportFileProcessor.class);

    @Override
    public void initializeProcess(DataContext dataContext) {
    }

    @Override
    public void finalizeProcess(DataContext dataContext) {
    }

    /**
     * Writes the whole export file into an in-memory buffer and gives the bytes to the result.
     * Call it only after all pages are processed, because rows added later would be missing from
     * the bytes.
     */
    public <T, H> void finalizeProcess(ExportResult<T, H> exportResult, ExportFile exportFile, DataContext dataContext) {
        this.finalizeProcess(dataContext);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        exportFile.writeData(outputStream);
        byte[] data = outputStream.toByteArray();
        exportResult.readData(data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <Data extends DataResult<?, ?>> Data createDataResult(DataContext dataContext) {
        // Unchecked cast: the context must be an ExportContext, and the caller's Data type must
        // accept an ExportResult, or a ClassCastException follows.
        return (Data) new ExportResult<Object, Object>((ExportContext) dataContext);
    }

    public <T, H, G> ExportResult<T, H> processFile(ExportFile exportFile, ExportRowProcessorStrategy rowStrategy,
            ExportContext exportContext, Collection<G> beans) {
        LOGGER.debug("Processing file [" + exportFile + "] in context [" + exportContext + "].");
        FileTypeSupportable typeSupportable = exportContext.getTipoArchivo();
        // One page processor is chosen per file and reused for every page.
        ExportPageProcessor pageProcessor = rowStrategy.getPageProcessor(typeSupportable);
        LOGGER.debug("Creando instancia de resultado de exportacion para el contexto.");
        ExportResult<T, H> exportResult = (ExportResult<T, H>) this.createDataResult(exportContext);
        for (int numeroPagina : exportContext.getPaginasAsArray()) {
            // Every page gets the same name from the context, whatever its number.
            String pageName = exportContext.getNombre();
            ExportPage exportPage = exportFile.createPageAt(numeroPagina, pageName);
            LOGGER.debug("Initializing page [" + exportPage + "] with context [" + exportContext + "].");
            pageProcessor.initializePage(exportPage, exportContext);
            LOGGER.debug("Procesando pagina [" + exportPage + "].");
            // The same beans go to each page, so with two page numbers every bean is written on
            // both pages and recorded twice in the result.
            pageProcessor.processPage(exportPage, rowStrategy, exportContext, exportResult, beans);
            LOGGER.debug("Finalizing page [" + exportPage + "] with context [" + exportContext + "].");
            pageProcessor.finalizePage(exportPage, exportContext);
        }
        return exportResult;
    }

}
