/*
 * Constructs AsPlainSource instances in code; value() returns the separator and fixedWidth() the
 * flag, and AnnotationLiteral compares instances on both.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsPlainSource;
import ar.com.weldevio.data.util.FieldSeparator;

import javax.enterprise.util.AnnotationLiteral;

public class AsPlainSourceImpl extends AnnotationLiteral<AsPlainSource> implements AsPlainSource {

	private static final long serialVersionUID = 4951536170844841776L;

	private FieldSeparator separator;
	private boolean fixedWidth;
	
	/**
	 * The declared defaults do not apply here, so callers pass both the separator and the flag.
	 */
	public AsPlainSourceImpl(FieldSeparator separator, boolean fixedWidth) {
		super();
		this.separator = separator;
		this.fixedWidth = fixedWidth;
	}

	public FieldSeparator value() {
		return this.separator;
	}

	public boolean fixedWidth() {
		return this.fixedWidth;
	}

}
