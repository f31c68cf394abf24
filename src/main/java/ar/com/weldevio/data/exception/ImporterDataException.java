/*
 * Unchecked base for most exceptions in this package; catching it catches every subclass here,
 * including the InvalidSettingPropertyException branch, but not ExporterDataException.
 */
package ar.com.weldevio.data.exception;

public class ImporterDataException extends RuntimeException
{
	private static final long serialVersionUID = 6402251471604180102L;

	public ImporterDataException()
	{
		super();
	}

	public ImporterDataException(String message)
	{
		super(message);
	}

	public ImporterDataException(Throwable cause)
	{
		super(cause);
	}

	public ImporterDataException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
