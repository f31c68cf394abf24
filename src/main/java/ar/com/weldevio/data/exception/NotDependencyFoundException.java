/*
 * Unchecked exception extending ImporterDataException, caught by any handler for that base type;
 * constructors only forward the optional message and cause.
 */
package ar.com.weldevio.data.exception;

public class NotDependencyFoundException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public NotDependencyFoundException()
	{
		super();
	}

	public NotDependencyFoundException(String message)
	{
		super(message);
	}

	public NotDependencyFoundException(Throwable cause)
	{
		super(cause);
	}

	public NotDependencyFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
