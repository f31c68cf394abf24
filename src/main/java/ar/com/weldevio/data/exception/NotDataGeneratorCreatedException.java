/*
 * Unchecked exception directly under ImporterDataException, so a handler for that base type
 * catches it; each constructor passes its message and cause up unchanged.
 */
package ar.com.weldevio.data.exception;

public class NotDataGeneratorCreatedException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public NotDataGeneratorCreatedException()
	{
		super();
	}

	public NotDataGeneratorCreatedException(String message)
	{
		super(message);
	}

	public NotDataGeneratorCreatedException(Throwable cause)
	{
		super(cause);
	}

	public NotDataGeneratorCreatedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
