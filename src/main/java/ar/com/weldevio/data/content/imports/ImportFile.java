/*
 * A readable file whose pages are found by position or name, with calls that mark which pages, by
 * number or name, have or lack a header row.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.File;

public interface ImportFile extends File {

	public abstract ImportPage getPageAt(int pageIndex);

	public abstract ImportPage getPageWith(String pageName);

	public abstract void pagesWithHeader(Integer... pageNumbers);

	public abstract void pageNamesWithHeader(String... pageNames);

	public abstract void pagesWithoutHeader(Integer... pageNumbers);

	public abstract void pageNamesWithoutHeader(String... pageNames);

}
