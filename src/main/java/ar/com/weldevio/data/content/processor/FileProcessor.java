/*
 * Hooks around processing a whole file: start and finish steps, and creation of the result
 * container, all driven by a DataContext.
 */
package ar.com.weldevio.data.content.processor;

import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.result.DataResult;

public interface FileProcessor {

    void initializeProcess(DataContext dataContext);

    <Data extends DataResult<?, ?>> Data createDataResult(DataContext dataContext);

    void finalizeProcess(DataContext dataContext);

}
