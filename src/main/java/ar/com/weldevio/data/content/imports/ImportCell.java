/*
 * The read side of a cell: its raw value, plus accessors that give it as text, numbers, a boolean
 * or a date, optionally parsed with a given DateFormat.
 */
package ar.com.weldevio.data.content.imports;

import ar.com.weldevio.data.content.base.Cell;

import java.text.DateFormat;
import java.util.Date;

public interface ImportCell extends Cell {

	public abstract Object get();

	public abstract String getString();

	public abstract Long getLong();

	public abstract Double getDouble();

	public abstract Boolean getBoolean();

	public abstract Integer getInteger();

	public abstract Float getFloat();

	public abstract Date getDate(DateFormat dateFormat);

	public abstract Date getDate();

	public abstract String getDateString();

}
