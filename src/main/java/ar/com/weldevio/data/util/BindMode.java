/*
 * Chooses how an annotated strategy's property names are produced, then copies matched row values
 * into a bean. NONE yields no names, so nothing binds; BY_NAME takes the strategy's own property
 * names; BY_ANNOTATION takes per-parameter names from a method strategy.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.data.matcher.MatchParameterResult;
import ar.com.weldevio.data.matcher.MatchResult;
import ar.com.weldevio.data.strategy.AnnotatedMethodRowProcessorStrategy;
import ar.com.weldevio.data.strategy.AnnotatedRowProcessorStrategy;

import org.apache.log4j.Logger;

public enum BindMode {

	/**
	 * None
	 * 
	 */
	NONE("NONE"),

	/**
	 * By Name
	 * 
	 */
	BY_NAME("BY_NAME") {
		@Override
		public String[] getPropertyNames(
				AnnotatedRowProcessorStrategy annotatedRowProcessorStrategy) {
			return annotatedRowProcessorStrategy.getPropertyNames();
		}
	},

	/**
	 * By Annotation
	 */
	BY_ANNOTATION("BY_ANNOTATION") {
		@Override
		public String[] getPropertyNames(
				AnnotatedRowProcessorStrategy annotatedRowProcessorStrategy) {
			// Throws ClassCastException unless the strategy is an
			// AnnotatedMethodRowProcessorStrategy.
			AnnotatedMethodRowProcessorStrategy strategy = (AnnotatedMethodRowProcessorStrategy) annotatedRowProcessorStrategy;
			return strategy.getPropertyNamesByAnnotation();
		}
	};

	private static Logger LOGGER = Logger.getLogger(BindMode.class);

	private String name;

	private BindMode(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public String[] getPropertyNames(
			AnnotatedRowProcessorStrategy annotatedRowProcessorStrategy) {
		return new String[] {};
	}

	/**
	 * Walks properties and parameter results with separate cursors. Results that do not apply as
	 * parameters are skipped without consuming a property. An empty name consumes a property and
	 * the result at the cursor, since BY_ANNOTATION gives one name per method parameter, "" for
	 * those without BindParam.
	 */
	public void bind(MatchResult matchResult,
			AnnotatedRowProcessorStrategy annotatedRowProcessorStrategy,
			Object bean) {
		String[] propertyNames = annotatedRowProcessorStrategy
				.getPropertyNames(this);
		int positionParameterResult = 0;
		// Only the result cursor advances in the loop header; the property cursor moves in the
		// body, so a skipped result costs no property.
		for (int positionProperty = 0; positionProperty < propertyNames.length; positionParameterResult++) {
			// Example: names [a, "", b] with results r0 applies, r1 anything, r2 not applying, r3
			// applies gives a=r0, r1 consumed by the empty name, r2 skipped, b=r3.
			String propertyName = propertyNames[positionProperty];

			if (StringHelper.isNotEmpty(propertyName)) {
				if (matchResult.hasParameterResultAt(positionParameterResult)) {
					MatchParameterResult matchParameterResult = matchResult
							.getParameterResultAt(positionParameterResult);

					if (matchParameterResult.appliesAsParameter()) {
						LOGGER.info("Binding property [" + propertyName
								+ "] in position [" + positionProperty + "].");

						Object value = matchParameterResult.getValue();
						
						LOGGER.debug("Setting property [" + propertyName + "] with value [" + value + "] in bean class instance [" + bean.getClass() + "]");
						Utils.setFieldValue(bean, propertyName, value);
						
						positionProperty++;
					}
				} else {
					// No result at this cursor ends the loop by pushing the property cursor past
					// the end; any remaining names stay unset on the bean.
					positionProperty = propertyNames.length;
				}
			} else {
				positionProperty++;
			}
		}
	}
}
