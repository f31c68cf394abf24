/*
 * Unchecked exception directly under ImporterDataException, caught by any handler for that base
 * type; each constructor only passes its message and cause up to the parent.
 */
package ar.com.weldevio.data.exception;

public class InvalidConvertParameterTypeException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public InvalidConvertParameterTypeException()
	{
		super();
	}

	public InvalidConvertParameterTypeException(String message)
	{
		super(message);
	}

	public InvalidConvertParameterTypeException(Throwable cause)
	{
		super(cause);
	}

	public InvalidConvertParameterTypeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
