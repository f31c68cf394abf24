/*
 * Unchecked exception extending ImporterDataException, so a handler for the base type catches it;
 * constructors pass message and cause to the parent unchanged.
 */
package ar.com.weldevio.data.exception;

public class InvalidPageNumberException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public InvalidPageNumberException()
	{
		super();
	}

	public InvalidPageNumberException(String message)
	{
		super(message);
	}

	public InvalidPageNumberException(Throwable cause)
	{
		super(cause);
	}

	public InvalidPageNumberException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
