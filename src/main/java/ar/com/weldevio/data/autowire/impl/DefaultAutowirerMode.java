/*
 * No-op AutowirerMode whose autowire ignores its argument and leaves the object untouched.
 */
package ar.com.weldevio.data.autowire.impl;

import ar.com.weldevio.data.autowire.AutowirerMode;

public class DefaultAutowirerMode implements AutowirerMode {

	@Override
	public void autowire(Object resultado) {
		// Nada
	}

}
