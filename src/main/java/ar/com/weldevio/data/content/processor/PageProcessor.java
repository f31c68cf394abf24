/*
 * Hooks that the page processors here call before and after processing a page, each given the page
 * and the context.
 */
package ar.com.weldevio.data.content.processor;

import ar.com.weldevio.data.content.base.Page;
import ar.com.weldevio.data.context.DataContext;

public interface PageProcessor {

    void initializePage(Page page, DataContext dataContext);

    void finalizePage(Page page, DataContext dataContext);

}
