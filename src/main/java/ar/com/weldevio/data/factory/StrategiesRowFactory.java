package ar.com.weldevio.data.factory;

import ar.com.weldevio.data.strategy.RowProcessorStrategy;

import java.util.Collection;

/**
 * Factory que se usara para crear las estrategias de procesamiento de las filas de la importacion.
 * Los implementadores realizaran su logica en el metodo {@code crearEstrategias()}. Para realizar
 * los registros de las estrategias, la instancia debe pasarse a
 * {@code registrarEstrategias(StrategiesRowFactory)}.
 */
public interface StrategiesRowFactory<T extends RowProcessorStrategy> {

	/**
	 * Crea todas las especificaciones de estrategias de procesamiento y retorna dichas definiciones
	 * en una coleccion.
	 * @return Estrategias creadas para el programa.
	 */
	Collection<T> crearEstrategias();

}
