/*
 * Concrete DataContext that adds nothing, carrying only the inherited settings and page list.
 */
package ar.com.weldevio.data.context;

public class ExportContext extends DataContext
{
}
