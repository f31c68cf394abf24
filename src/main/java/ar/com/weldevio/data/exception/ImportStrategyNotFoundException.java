/*
 * Unchecked exception extending ImporterDataException, so catching the base type covers it; each
 * of the four constructors simply passes the message and cause to the parent.
 */
package ar.com.weldevio.data.exception;

public class ImportStrategyNotFoundException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public ImportStrategyNotFoundException()
	{
		super();
	}

	public ImportStrategyNotFoundException(String message)
	{
		super(message);
	}

	public ImportStrategyNotFoundException(Throwable cause)
	{
		super(cause);
	}

	public ImportStrategyNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
