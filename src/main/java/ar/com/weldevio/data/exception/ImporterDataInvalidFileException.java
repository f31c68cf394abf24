/*
 * Unchecked exception directly under ImporterDataException, so a handler for that base type
 * catches it; constructors forward the optional message and cause unchanged.
 */
package ar.com.weldevio.data.exception;

public class ImporterDataInvalidFileException extends ImporterDataException
{

	private static final long serialVersionUID = 6402251471604180102L;

	public ImporterDataInvalidFileException()
	{
		super();
	}

	public ImporterDataInvalidFileException(String message)
	{
		super(message);
	}

	public ImporterDataInvalidFileException(Throwable cause)
	{
		super(cause);
	}

	public ImporterDataInvalidFileException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
