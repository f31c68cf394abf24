/*
 * Record of one method parameter after matching: its declared type, the strategy chosen for it and
 * the value that strategy produced. The strategy and the value may both be null. The has* and
 * delegating methods let callers query the record without their own null checks.
 * appliesAsParameter and matchDomainClass answer false when there is no strategy.
 */
package ar.com.weldevio.data.matcher;

public class MatchParameterResult {

	private Class<?> type;
	private Object value;
	private ParameterMatcheable parameterMatcheable;
	
	public MatchParameterResult(Class<?> type, ParameterMatcheable parameterMatcheable, Object value) {
		setType(type);
		setValue(value);
		setParameterMatcheable(parameterMatcheable);
	}
	
	public ParameterMatcheable getParameterMatcheable() {
		return parameterMatcheable;
	}
	
	public void setParameterMatcheable(ParameterMatcheable parameterMatcheable) {
		this.parameterMatcheable = parameterMatcheable;
	}

	public Class<?> getType() {
		return type;
	}

	public void setType(Class<?> type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
	
	public boolean hasValue() {
		return getValue() != null;
	}

	public boolean hasValue(Object value) {
		// A null stored value never matches, even when the argument is also null.
		return hasValue() && getValue().equals(value);
	}
	
	public boolean hasType(Class<?> type) {
		// Requires a non-null stored type; otherwise this throws NullPointerException.
		return getType().equals(type);
	}
	
	public boolean hasParameterMatcheable() {
		return getParameterMatcheable() != null;
	}
	
	public boolean hasParameterMatcheable(ParameterMatcheable parameterMatcheable) {
		return hasParameterMatcheable() && getParameterMatcheable().equals(parameterMatcheable);
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Value: [");
		buffer.append(getValue());
		buffer.append("] - Type: [");
		buffer.append(getType());
		buffer.append("] - Matcheable: [");
		buffer.append(getParameterMatcheable());
		buffer.append("].");
		return buffer.toString();
	}
	
	public boolean appliesAsParameter() {
		return hasParameterMatcheable() && getParameterMatcheable().appliesAsParameter();
	}
	
	public Class<?> getValueType() {
		// Throws NullPointerException when no value was produced, so check hasValue first.
		return getValue().getClass();
	}

	public boolean hasValueType(Class<?> valueType) {
		// A null argument acts as a wildcard and always matches; otherwise the value's runtime
		// class is compared, so a null value throws as in getValueType.
		return valueType == null || getValueType().equals(valueType);
	}
	
	public boolean matchDomainClass() {
		return hasParameterMatcheable() ? getParameterMatcheable().matchDomainClass() : false;
	}
	
}
