/*
 * Runtime-built AsEnum: the constructor takes the enum class and value() returns it, while
 * AnnotationLiteral handles equals, hashCode and toString.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsEnum;

import javax.enterprise.util.AnnotationLiteral;

public class AsEnumImpl extends AnnotationLiteral<AsEnum> implements AsEnum {

	private static final long serialVersionUID = 4951536170844841776L;

	private Class<? extends Enum<?>> enumType;
	
	public AsEnumImpl(Class<? extends Enum<?>> clazz) {
		super();
		this.enumType = clazz;
	}

	public Class<? extends Enum<?>> value() {
		return this.enumType;
	}

}
