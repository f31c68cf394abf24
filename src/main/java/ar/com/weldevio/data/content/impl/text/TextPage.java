/*
 * A page of a text file that owns a list of rows, a name, a 1-based page number and the field
 * separator its rows use. Rows come in either as ready Row objects or as raw line strings that
 * buildRows turns into TextRows. createRowAt adds empty rows with the same separator. getArea
 * hands every row to a TextArea, which applies the bounds itself.
 */
package ar.com.weldevio.data.content.impl.text;

import ar.com.weldevio.data.content.base.Cell;
import ar.com.weldevio.data.content.base.Row;
import ar.com.weldevio.data.content.export.ExportRow;
import ar.com.weldevio.data.content.impl.GenericPage;
import ar.com.weldevio.data.content.imports.ImportArea;
import ar.com.weldevio.data.content.imports.ImportColumn;
import ar.com.weldevio.data.util.FieldSeparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementación de una página de un archivo de texto.<br/>
 * Para el archivo de texto cada página se comporta como un archivo mismo.
 */
public class TextPage extends GenericPage {

	private int pageNumber = -1;
	private String name;
	private FieldSeparator separator;

	public TextPage(String name, Integer columns, FieldSeparator separator, Integer pageNumber) {
		// The count makes an array of that length whose entries are all null, so the page starts
		// with that many null rows.
		this(name, new Row[columns], separator, pageNumber);
	}

	public TextPage(String name, Row[] rows, FieldSeparator separator, int pageNumber) {
		this.name = name;
		this.pageNumber = pageNumber;
		this.separator = separator;
		getRows().addAll(Arrays.asList(rows));
	}

	public TextPage(String name, String[] rows, FieldSeparator separator, Integer pageNumber) {
		this(name, buildRows(rows, separator), separator, pageNumber);
	}

	/**
	 * Each string becomes a TextRow built with the page's separator, indexed from 0 in array
	 * order.
	 */
	private static Row[] buildRows(String[] stringRows, FieldSeparator separator) {
		int rowIndex = 0;
		List<Row> rows = new ArrayList<Row>();
		for (String row : stringRows) {
			rows.add(new TextRow(row, separator, rowIndex));
			rowIndex++;
		}
		return rows.toArray(new Row[rows.size()]);
	}

	protected FieldSeparator getSeparator() {
		return separator;
	}

	protected void setSeparator(FieldSeparator separator) {
		this.separator = separator;
	}

	protected void setName(String name) {
		this.name = name;
	}

	protected int getPageNumber() {
		return pageNumber;
	}

	protected void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	@Override
	public int rows() {
		return getRows().size();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getIndex() {
		// Page numbers start at 1, so page 1 has index 0.
		return getPageNumber() - 1;
	}

	@Override
	public boolean isEmpty() {
		return rows() == 0;
	}

	@Override
	public ExportRow createRowAt(int rowIndex) {
		// The new row starts with no cells and uses the page's separator; addRowAt places it at
		// rowIndex.
		Row rowFile = new TextRow(new Cell[0], getSeparator(), rowIndex);
		addRowAt(rowIndex, rowFile);
		return (ExportRow)rowFile;
	}

	@Override
	public ImportColumn getColumnAt(int columnIndex) {
		return null;
	}

	@Override
	public ImportArea getArea(int fromRowIndex, int fromColumnIndex, int toRowIndex, int toColumnIndex) {
		boolean hasHeader = isHasHeader();
		String name = getName();
		FieldSeparator separator = getSeparator();
		int pageNumber = getNumber();
		// All rows are passed, not a slice, because TextArea shifts row indexes by fromRowIndex
		// itself.
		Row[] rows = getRows().toArray(new Row[rows()]);
		return new TextArea(fromColumnIndex, toColumnIndex, fromRowIndex, toRowIndex, hasHeader, name, rows, separator, pageNumber);
	}

}
