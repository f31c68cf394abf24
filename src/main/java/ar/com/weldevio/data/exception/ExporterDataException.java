/*
 * Unchecked root exception extending RuntimeException directly; it is not an
 * ImporterDataException, so handlers for that hierarchy do not catch it. Constructors forward
 * message and cause.
 */
package ar.com.weldevio.data.exception;

public class ExporterDataException extends RuntimeException
{
	private static final long serialVersionUID = 6402251471604180102L;

	public ExporterDataException()
	{
		super();
	}

	public ExporterDataException(String message)
	{
		super(message);
	}

	public ExporterDataException(Throwable cause)
	{
		super(cause);
	}

	public ExporterDataException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
