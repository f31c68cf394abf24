/*
 * A writable cell with typed setters and several date forms, plus Styleable access to its format.
 * In ExcelCell every setter funnels into set, which leaves it to the cell's type to write the
 * value into the sheet.
 */
package ar.com.weldevio.data.content.export;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Styleable;

import java.text.DateFormat;
import java.util.Date;

public interface ExportCell extends Cell, Styleable {
    
    void set(Object value);

    void setString(String value);
    
    void setLong(Long value);
    
    void setDouble(Double value);
    
    void setInteger(Integer value);
    
    void setFloat(Float value);
    
    void setBoolean(Boolean value);
    
    void setDate(Date value, DateFormat dateFormat);
    
    void setDate(Date value);
    
    void setDate(String value);

}
