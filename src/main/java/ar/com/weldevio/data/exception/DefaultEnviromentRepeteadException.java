/*
 * Unchecked exception directly under ImporterDataException, caught by any handler for that base
 * type; the four constructors only forward the optional message and cause upward.
 */
package ar.com.weldevio.data.exception;

public class DefaultEnviromentRepeteadException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public DefaultEnviromentRepeteadException()
	{
		super();
	}

	public DefaultEnviromentRepeteadException(String message)
	{
		super(message);
	}

	public DefaultEnviromentRepeteadException(Throwable cause)
	{
		super(cause);
	}

	public DefaultEnviromentRepeteadException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
