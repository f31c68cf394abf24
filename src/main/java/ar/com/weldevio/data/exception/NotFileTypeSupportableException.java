/*
 * Unchecked exception directly under ImporterDataException, so catching the base type covers it;
 * the four constructors pass message and cause to the parent unchanged.
 */
package ar.com.weldevio.data.exception;

public class NotFileTypeSupportableException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public NotFileTypeSupportableException()
	{
		super();
	}

	public NotFileTypeSupportableException(String message)
	{
		super(message);
	}

	public NotFileTypeSupportableException(Throwable cause)
	{
		super(cause);
	}

	public NotFileTypeSupportableException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
