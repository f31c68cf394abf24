/*
 * Builds an AsArray instance in code rather than from source, and CDI's AnnotationLiteral supplies
 * equals, hashCode and toString from the value() member.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsArray;
import ar.com.weldevio.data.util.FieldSeparator;

import javax.enterprise.util.AnnotationLiteral;

public class AsArrayImpl extends AnnotationLiteral<AsArray> implements AsArray {

	private static final long serialVersionUID = 4885361971025533420L;

	private FieldSeparator value;
	
	/**
	 * The separator is stored as given, null included.
	 */
	public AsArrayImpl(FieldSeparator value){
		super();
		this.value = value;
	}
	
	public FieldSeparator value() {
		return value;
	}

}
