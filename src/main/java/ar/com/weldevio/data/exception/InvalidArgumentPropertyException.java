/*
 * Unchecked exception under InvalidSettingPropertyException and so under ImporterDataException; a
 * handler for either type catches it, and constructors forward message and cause as given.
 */
package ar.com.weldevio.data.exception;

public class InvalidArgumentPropertyException extends InvalidSettingPropertyException
{

	private static final long serialVersionUID = 6402251471604180102L;

	public InvalidArgumentPropertyException()
	{
		super();
	}

	public InvalidArgumentPropertyException(String message)
	{
		super(message);
	}

	public InvalidArgumentPropertyException(Throwable cause)
	{
		super(cause);
	}

	public InvalidArgumentPropertyException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
