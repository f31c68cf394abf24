/*
 * Unchecked exception extending ImporterDataException, so catching the base type covers it; the
 * four constructors forward the optional message and cause without adding anything.
 */
package ar.com.weldevio.data.exception;

public class InvalidInvocationGeneratorException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public InvalidInvocationGeneratorException()
	{
		super();
	}

	public InvalidInvocationGeneratorException(String message)
	{
		super(message);
	}

	public InvalidInvocationGeneratorException(Throwable cause)
	{
		super(cause);
	}

	public InvalidInvocationGeneratorException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
