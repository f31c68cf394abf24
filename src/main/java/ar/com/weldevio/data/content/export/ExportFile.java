/*
 * A file being built: pages are created at an index with a name, then the whole content is written
 * to an output stream.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.File;

import java.io.OutputStream;

public interface ExportFile extends File {
    
    ExportPage createPageAt(int index, String name);
    
    void writeData(OutputStream fileOutput);

}
