/*
 * Creates AsDate instances in code that hold a date pattern string, with AnnotationLiteral basing
 * equality on the stored pattern.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsDate;

import javax.enterprise.util.AnnotationLiteral;

public class AsDateImpl extends AnnotationLiteral<AsDate> implements AsDate {

	private static final long serialVersionUID = 4885361971025533420L;

	private String format;
	
	public AsDateImpl(String format) {
		super();
		this.format = format;
	}

	public String value() {
		return this.format;
	}

}
