/*
 * Unchecked exception extending ImporterDataException, caught by handlers for that base type; each
 * constructor forwards its message and cause unchanged.
 */
package ar.com.weldevio.data.exception;

public class SelfDependencyException extends ImporterDataException
{

	private static final long serialVersionUID = -7706358945209586045L;

	public SelfDependencyException()
	{
		super();
	}

	public SelfDependencyException(String message)
	{
		super(message);
	}

	public SelfDependencyException(Throwable cause)
	{
		super(cause);
	}

	public SelfDependencyException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
