/*
 * Unchecked exception directly under ImporterDataException, caught by handlers for that base type;
 * constructors forward message and cause unchanged.
 */
package ar.com.weldevio.data.exception;

public class NotBeanCreatedException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public NotBeanCreatedException()
	{
		super();
	}

	public NotBeanCreatedException(String message)
	{
		super(message);
	}

	public NotBeanCreatedException(Throwable cause)
	{
		super(cause);
	}

	public NotBeanCreatedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
