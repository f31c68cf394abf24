/*
 * Unchecked exception extending ImporterDataException, so a handler for that type also catches it;
 * each constructor hands its message and cause to the parent unchanged.
 */
package ar.com.weldevio.data.exception;

public class CannotAccessResourceException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public CannotAccessResourceException()
	{
		super();
	}

	public CannotAccessResourceException(String message)
	{
		super(message);
	}

	public CannotAccessResourceException(Throwable cause)
	{
		super(cause);
	}

	public CannotAccessResourceException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
