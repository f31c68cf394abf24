/*
 * Converts between raw values and typed values for the cell kinds of a text cell. Each constant's
 * setValue casts the owner to TextCell and stores the value's string form, parsed to that
 * constant's Java type. Each getValue parses a raw owner back to that type. DATE instead takes an
 * array holding a DateFormat and the raw value. getCellType maps a numeric code back to its
 * constant by comparing getType results.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.content.impl.text.TextCell;
import ar.com.weldevio.data.content.imports.ImportCell;
import ar.com.weldevio.data.exception.NotCellTypeDefinedException;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;

public enum TextCellType implements CellType{
	DATE("DATE"){
	
		@Override
		public int getType() {
			// An enum's hashCode is its identity hash, so DATE, DOUBLE, LONG, INTEGER and STRING
			// have no fixed code across JVM runs; only BOOLEAN returns the constant 4.
			return DATE.hashCode();
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			textCell.set(value.toString());
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			// Here owner must be a two-element array: index 0 the formatter and index 1 the raw
			// date. A null raw value yields null, and a ParseException is rethrown unchecked.
			Object[] params = (Object[]) owner;
			DateFormat dateFormat = (DateFormat) params[0];
			Object dateString = params[1];
			if(dateString != null){
				try {
					return (T) dateFormat.parse(dateString.toString());
				} catch (ParseException e) {
					throw new RuntimeException("Parse date error", e);
				}
			}
			return null;
		}
	},
	BOOLEAN("BOOLEAN"){
	
		@Override
		public int getType() {
			return 4;
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			// Boolean.valueOf gives true only for "true" in any case, so text like "yes" or "1" is
			// stored as false.
			textCell.set(Boolean.valueOf(value.toString()));
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			return owner != null ? (T) Boolean.valueOf(owner.toString()) : null;
		}
	},
	DOUBLE("DOUBLE"){
	
		@Override
		public int getType() {
			return DOUBLE.hashCode();
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			// Text that is not a double makes Double.valueOf throw NumberFormatException; a null
			// value fails earlier, at toString.
			textCell.set(Double.valueOf(value.toString()));
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			return owner != null ? (T) Double.valueOf(owner.toString()) : null;
		}
	},
	LONG("LONG"){
	
		@Override
		public int getType() {
			return LONG.hashCode();
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			textCell.set(Long.valueOf(value.toString()));
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			// Long.valueOf accepts only whole numbers, so "1.5" throws NumberFormatException
			// instead of truncating.
			return owner != null ? (T) Long.valueOf(owner.toString()) : null;
		}
	},
	INTEGER("INTEGER"){
	
		@Override
		public int getType() {
			return INTEGER.hashCode();
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			textCell.set(Integer.valueOf(value.toString()));
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			return owner != null ? (T) Integer.valueOf(owner.toString()) : null;
		}
	},
	STRING("STRING"){
	
		@Override
		public int getType() {
			return STRING.hashCode();
		}

		@Override
		public void setValue(Object owner, Object value) {
			TextCell textCell = (TextCell) owner;
			textCell.set(value.toString());
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue(Object owner, ImportCell importCell) {
			// Passing false keeps a null owner as null instead of turning it into an empty string.
			return (T) super.getStringValue(owner, false);
		}
	};

	private String value;
	
	protected String getStringValue(Object value, boolean nullSafe){
		return value != null ? value.toString() : (nullSafe ? "" : null);
	}
	
	@Override
	public String toString() {
		// For example, BOOLEAN prints as "BOOLEAN (4)".
		return getValue() + " (" + getType() +")";
	}
	
	private TextCellType(String value){
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * The first constant whose code matches is returned; an unknown code throws and lists every
	 * constant in the message.
	 */
	public static TextCellType getCellType(int cellType){
		TextCellType[] cellTypes = values();
		for (TextCellType type : cellTypes) {
			if(type.getType() == cellType){
				return type;
			}
		}
		throw new NotCellTypeDefinedException("Not cell type defined for type [" + cellType + "]. Types defined are: [" + Arrays.toString(values()) + "]");
	}
}
