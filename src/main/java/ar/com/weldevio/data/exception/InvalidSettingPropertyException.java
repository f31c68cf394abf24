/*
 * Unchecked middle layer under ImporterDataException; BeanPropertyNotFoundException,
 * IllegalAccessPropertyException and InvalidArgumentPropertyException extend it, so one handler
 * catches all three.
 */
package ar.com.weldevio.data.exception;

public class InvalidSettingPropertyException extends ImporterDataException
{
	private static final long serialVersionUID = 6402251471604180102L;

	public InvalidSettingPropertyException()
	{
		super();
	}

	public InvalidSettingPropertyException(String message)
	{
		super(message);
	}

	public InvalidSettingPropertyException(Throwable cause)
	{
		super(cause);
	}

	public InvalidSettingPropertyException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
