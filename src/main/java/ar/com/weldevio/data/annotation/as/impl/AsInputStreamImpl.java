/*
 * Constructs AsInputStream instances in code; the StreamSource passed in is what value() reports,
 * and AnnotationLiteral compares instances by it.
 */
package ar.com.weldevio.data.annotation.as.impl;

import ar.com.weldevio.data.annotation.as.AsInputStream;
import ar.com.weldevio.data.util.StreamSource;

import javax.enterprise.util.AnnotationLiteral;

public class AsInputStreamImpl extends AnnotationLiteral<AsInputStream> implements AsInputStream {

	private static final long serialVersionUID = 4951536170844841776L;

	private StreamSource source;
	
	/**
	 * Unlike the declared annotation, no FILE default applies, so callers must pass the source
	 * explicitly.
	 */
	public AsInputStreamImpl(StreamSource source) {
		super();
		this.source = source;
	}

	public StreamSource value() {
		return this.source;
	}

}
