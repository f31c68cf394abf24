/*
 * Unchecked exception extending ImporterDataException, so catching the base type covers it; the
 * four constructors hand message and cause to the parent as given.
 */
package ar.com.weldevio.data.exception;

public class NotCellTypeDefinedException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public NotCellTypeDefinedException()
	{
		super();
	}

	public NotCellTypeDefinedException(String message)
	{
		super(message);
	}

	public NotCellTypeDefinedException(Throwable cause)
	{
		super(cause);
	}

	public NotCellTypeDefinedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
