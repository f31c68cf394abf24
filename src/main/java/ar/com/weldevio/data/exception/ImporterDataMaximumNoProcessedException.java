/*
 * Unchecked exception extending ImporterDataException, so any handler for the base type also
 * catches it; the four constructors hand their message and cause to the parent unchanged.
 */
package ar.com.weldevio.data.exception;

public class ImporterDataMaximumNoProcessedException extends ImporterDataException
{

	private static final long serialVersionUID = 6402251471604180102L;

	public ImporterDataMaximumNoProcessedException()
	{
		super();
	}

	public ImporterDataMaximumNoProcessedException(String message)
	{
		super(message);
	}

	public ImporterDataMaximumNoProcessedException(Throwable cause)
	{
		super(cause);
	}

	public ImporterDataMaximumNoProcessedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
