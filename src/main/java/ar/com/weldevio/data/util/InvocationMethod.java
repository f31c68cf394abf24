/*
 * Wraps one reflective call of a method on a data generator object with fixed argument values.
 * invoke returns the preset bean when one is set, otherwise the method's return value, and by
 * default requires one of the two to be non-null. Reflection failures are rethrown as
 * InvalidInvocationGeneratorException naming the method and the arguments.
 */
package ar.com.weldevio.data.util;

import ar.com.weldevio.data.exception.InvalidInvocationGeneratorException;
import ar.com.weldevio.data.exception.NotBeanCreatedException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class InvocationMethod {

	private Object bean;
	private Object dataGenerator;
	private Method method;
	private Object[] values;
	/**
	 * True unless turned off through the five-argument constructor or the setter; see invoke.
	 */
	private boolean validateBean = true;

	public InvocationMethod(Object bean, Object dataGenerator, Method method,
			Object[] values) {
		this.setBean(bean);
		this.setDataGenerator(dataGenerator);
		this.setMethod(method);
		this.setValues(values);
	}

	public InvocationMethod(Object bean, Object dataGenerator, Method method,
			Object[] values, boolean validateBean) {
		this(bean, dataGenerator, method, values);
		this.validateBean = validateBean;
	}

	public InvocationMethod(Object dataGenerator, Method method, Object[] values) {
		// Leaves bean null, so invoke returns the method's own result.
		this(null, dataGenerator, method, values);
	}

	public Object getBean() {
		return bean;
	}

	public void setBean(Object bean) {
		this.bean = bean;
	}

	public Object getDataGenerator() {
		return dataGenerator;
	}

	public void setDataGenerator(Object dataGenerator) {
		this.dataGenerator = dataGenerator;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public Object[] getValues() {
		return values;
	}

	public void setValues(Object[] values) {
		this.values = values;
	}

	public boolean isValidateBean() {
		return validateBean;
	}

	public void setValidateBean(boolean validateBean) {
		this.validateBean = validateBean;
	}

	public Object invoke() {
		Object result = null;
		Object[] values = this.getValues();
		// The argument text is built before the call so every error message below can show it.
		String valuesString = Arrays.toString(values);
		try {
			result = this.getMethod().invoke(this.getDataGenerator(), values);
			// With validation on, a null result is an error only when no bean was supplied; a void
			// method returns null and passes only if a bean is set or validation is off.
			if (this.isValidateBean() && result == null && !this.hasBean()) {
				throw new NotBeanCreatedException("Not bean created in ["
						+ this.getMethodName() + "].");
			} else {
				return this.hasBean() ? this.getBean() : result;
			}
		} catch (IllegalArgumentException e) {
			throw new InvalidInvocationGeneratorException(
					"Illegal arguments in [" + this.getMethodName()
							+ "] - Values [" + valuesString + "].", e);
		} catch (IllegalAccessException e) {
			throw new InvalidInvocationGeneratorException(
					"Illegal access in [" + this.getMethodName()
							+ "] - Values [" + valuesString + "].", e);
		} catch (InvocationTargetException e) {
			throw new InvalidInvocationGeneratorException(
					"Invocation target exception [" + this.getMethodName()
							+ "] - Values [" + valuesString + "].", e);
		}
	}

	public boolean hasBean() {
		return this.getBean() != null;
	}

	public String getMethodName() {
		// String concatenation yields "null" when no method is set, instead of throwing.
		return this.getMethod() + "";
	}
}
