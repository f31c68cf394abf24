/*
 * Maps each Apache POI cell type to how a value is written into and read from a POI Cell, with the
 * owner argument always cast to Cell. Writes go through value.toString(), so a null value throws
 * NullPointerException, and each type then converts that text to its own kind. getCellType turns a
 * POI type code back into the matching constant.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.exception.NotCellTypeDefinedException;

import java.util.Arrays;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FormulaError;

public enum ExcelCellType implements CellType {

	BLANK("BLANK") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_BLANK;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			cell.setCellValue(value.toString());
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			return (T) cell.getStringCellValue();
		}
	},
	BOOLEAN("BOOLEAN") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_BOOLEAN;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			// Boolean.valueOf gives true only for "true" in any letter case; any other text stores
			// false.
			cell.setCellValue(Boolean.valueOf(value.toString()));
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			return (T) Boolean.valueOf(cell.getBooleanCellValue());
		}
	},
	ERROR("ERROR") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_ERROR;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			// The text must be one of FormulaError's display strings, such as "#DIV/0!"; the cell
			// stores that error's code.
			cell.setCellErrorValue(FormulaError.forString(value.toString())
					.getCode());
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			return (T) FormulaError.forInt(cell.getErrorCellValue());
		}
	},
	FORMULA("FORMULA") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_FORMULA;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			cell.setCellFormula(value.toString());
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			// Returns the cell's string value, not its formula text, which getCellFormula would
			// give.
			return (T) cell.getStringCellValue();
		}
	},
	NUMERIC("NUMERIC") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_NUMERIC;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			// Parsed with Double.valueOf, so non-numeric text throws NumberFormatException.
			cell.setCellValue(Double.valueOf(value.toString()));
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			return (T) Double.valueOf(cell.getNumericCellValue());
		}
	},
	STRING("STRING") {
		@Override
		public int getType() {
			return Cell.CELL_TYPE_STRING;
		}

		@Override
		public void setValue(Object owner, Object value) {
			Cell cell = (Cell) owner;

			cell.setCellValue(value.toString());
		}

		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			Cell cell = (Cell) owner;

			return (T) cell.getStringCellValue();
		}
	};

	private String value;

	@Override
	public String toString() {
		// Renders the constant's value with its POI code, the form listed in getCellType's error
		// message.
		return getValue() + " (" + getType() + ")";
	}

	private ExcelCellType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Linear search over the constants; an unknown code throws NotCellTypeDefinedException listing
	 * all defined types instead of returning null.
	 */
	public static ExcelCellType getCellType(int cellType) {
		ExcelCellType[] values = ExcelCellType.values();

		for (ExcelCellType tipoCelda : values) {
			if (tipoCelda.getType() == cellType) {
				return tipoCelda;
			}
		}

		throw new NotCellTypeDefinedException(
				"Not cell type defined for type [" + cellType
						+ "]. Types defined are: ["
						+ Arrays.toString(ExcelCellType.values()) + "]");
	}
}
