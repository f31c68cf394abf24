/*
 * Creates AsBoolean instances at runtime on top of AnnotationLiteral, which compares and hashes
 * them by their member values.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsBoolean;
import ar.com.weldevio.data.util.BooleanFilter;

import javax.enterprise.util.AnnotationLiteral;

public class AsBooleanImpl extends AnnotationLiteral<AsBoolean> implements AsBoolean {

	private static final long serialVersionUID = 4885361971025533420L;

	private String value;

	private BooleanFilter booleanFilter;
	
	/**
	 * For example, new AsBooleanImpl("yes", BooleanFilter.EQUALS) answers value() with "yes" and
	 * filter() with EQUALS; no defaults are applied here.
	 */
	public AsBooleanImpl(String value, BooleanFilter booleanFilter) {
		super();
		this.value = value;
		this.booleanFilter = booleanFilter;
	}

	public String value() {
		return this.value;
	}

	public BooleanFilter filter() {
		return this.booleanFilter;
	}

}
