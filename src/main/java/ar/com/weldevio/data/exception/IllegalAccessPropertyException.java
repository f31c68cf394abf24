/*
 * Unchecked exception under InvalidSettingPropertyException, so handlers for that type or for
 * ImporterDataException catch it; constructors forward message and cause unchanged.
 */
package ar.com.weldevio.data.exception;

public class IllegalAccessPropertyException extends InvalidSettingPropertyException
{

	private static final long serialVersionUID = 6402251471604180102L;

	public IllegalAccessPropertyException()
	{
		super();
	}

	public IllegalAccessPropertyException(String message)
	{
		super(message);
	}

	public IllegalAccessPropertyException(Throwable cause)
	{
		super(cause);
	}

	public IllegalAccessPropertyException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
