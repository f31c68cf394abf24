/*
 * Runtime-built AsCustom instance; AnnotationLiteral derives equality and hashing from value(), so
 * two instances holding the same class are equal.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsCustom;
import ar.com.weldevio.data.matcher.CustomParameterMatcheable;

import javax.enterprise.util.AnnotationLiteral;

public class AsCustomImpl extends AnnotationLiteral<AsCustom> implements AsCustom {

	private static final long serialVersionUID = 4885361971025533420L;

	private Class<? extends CustomParameterMatcheable> customType;
	
	/**
	 * The class reference is stored without checks and returned unchanged by value().
	 */
	public AsCustomImpl(Class<? extends CustomParameterMatcheable> customType) {
		super();
		this.customType = customType;
	}
	
	public Class<? extends CustomParameterMatcheable> value() {
		return this.customType;
	}
}
