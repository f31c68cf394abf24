/*
 * Hooks that the page processors here call before and after each row, each given the row and the
 * context.
 */
package ar.com.weldevio.data.content.processor;

import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.context.DataContext;

public interface RowProcessor {

	void initializeRow(Row row, DataContext dataContext);

	void finalizeRow(Row row, DataContext dataContext);

}
