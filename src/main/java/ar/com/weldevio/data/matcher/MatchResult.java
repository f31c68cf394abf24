package ar.com.weldevio.data.matcher;

import ar.com.weldevio.data.content.imports.ImportRow;
import ar.com.weldevio.data.strategy.AnnotatedRowProcessorStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of matching a row against a method's parameters: one result per parameter, in order,
 * and the domain bean instance when a parameter yielded one.
 */
public class MatchResult {

	private ImportRow rowFileImport;
	/**
	 * Stays null until setBeanInstance; while null, bindBean binds nothing.
	 */
	private Object beanInstance;
	private List<MatchParameterResult> parameterResults;

	public MatchResult(ImportRow rowFileImport) {
		this.rowFileImport = rowFileImport;
		this.parameterResults = new ArrayList<MatchParameterResult>();
	}

	public void setBeanInstance(Object beanInstance) {
		this.beanInstance = beanInstance;
	}

	public void addMatchParameter(Class<?> type, ParameterMatcheable parameterMatcheable, Object value) {
		parameterResults.add(new MatchParameterResult(type, parameterMatcheable, value));
	}

	/**
	 * The values in parameter order, ready for the method call.
	 */
	public Object[] getParameterValues() {
		// The length is the number of results added, so every parameter must have been added in
		// order.
		Object[] values = new Object[getParametersLength()];
		for (int index = 0; index < values.length; index++) {
			values[index] = getParameterResultAt(index).getValue();
		}
		return values;
	}

	public int getParametersLength() {
		return parameterResults.size();
	}

	public boolean hasParameterResultAt(int index) {
		// Guards getParameterResultAt, which throws outside 0 to length - 1.
		return index >= 0 && index < getParametersLength();
	}

	public MatchParameterResult getParameterResultAt(int index) {
		return parameterResults.get(index);
	}

	/**
	 * Binds the matched values onto the bean instance with the strategy's bind mode.
	 * 
	 * @return the bean instance, or <b>null</b> when no parameter yielded one.
	 */
	public Object bindBean(AnnotatedRowProcessorStrategy strategy) {
		if (beanInstance != null) {
			// The bind mode comes from the strategy, so the same match binds according to the
			// strategy passed in.
			strategy.getConfiguredBindMode().bind(this, strategy, beanInstance);
		}
		return beanInstance;
	}

	@Override
	public String toString() {
		return "Row: [" + rowFileImport + "] - Parameters: " + parameterResults;
	}

}
