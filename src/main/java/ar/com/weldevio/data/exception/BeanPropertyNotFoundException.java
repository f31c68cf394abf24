/*
 * Unchecked exception under InvalidSettingPropertyException and therefore under
 * ImporterDataException; its four constructors pass message and cause straight to the parent
 * unchanged.
 */
package ar.com.weldevio.data.exception;

public class BeanPropertyNotFoundException extends InvalidSettingPropertyException
{

	private static final long serialVersionUID = 6402251471604180102L;

	public BeanPropertyNotFoundException()
	{
		super();
	}

	public BeanPropertyNotFoundException(String message)
	{
		super(message);
	}

	public BeanPropertyNotFoundException(Throwable cause)
	{
		super(cause);
	}

	public BeanPropertyNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
