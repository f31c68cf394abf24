package ar.com.weldevio.data.result;

import ar.com.weldevio.data.context.DataContext;
import ar.com.weldevio.data.exception.ImporterDataMaximumNoProcessedException;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.reflect.TypeUtils;

/**
 * Contains the results of the import process and the configuration
 * specification for the import. For this object must be stored the following
 * features:
 * <ol>
 * <li><b>Imported Objects</b>: Collection that contains the lines processed for the
 * import execute.</li>
 * <li><b>Objects Not Imported</b>: Collection that contains the lines with
 * errors don't processed.</li>
 * <li><b>Context</b>: The data context for the current import process.</li>
 * </ol>
 * 
 * Contiene los resultados del proceso de importación y la especificacion del
 * proceso de importación. Para este objeto el cual debe guardarse las
 * siguientes caracteristicas:
 * <ol>
 * <li><b>Objetos importados</b>: Coleccion que contiene las lineas que se
 * procesaron para la ejecución de la importación.</li>.
 * <li><b>Errores de importación</b>: Coleccion que contiene las filas no
 * procesadas.</li>
 * <li><b>Contexto</b>: El contexto de datos usado para este proceso de
 * importación.</li>
 * </ol>
 * 
 * 
 * @param <T>
 *            Tipo del objeto que almacena las filas importadas.
 * @param <H>
 *            Tipo del objeto que almacena las filas con errores o no importadas.
 */
public abstract class DataResult<T, H> {

	/** <b>Objetos importados</b>: Coleccion que contiene las lineas que se
	 * procesaron para la ejecución de la importación.
	 */
	private Collection<T> filasProcesadas;

	/** <b>Errores de importación</b>: Coleccion que contiene las filas no
	 * procesadas.
	 */
	private Collection<H> filasNoProcesadas;

	/** Cantidad de filas que se pueden dejar de procesar, -1 para ilimitado */
	private long maximoNoProcesado;
	
	/** El contexto de datos del procesador de datos.*/
	private DataContext dataContext;

	/**
	 * Construye e instancia el objeto de resultado. Se inicializa por defecto las
	 * colecciones de filas procesadas y las filas no procesadas.
	 * 
	 * @param dataContext El contexto de la importacion.
	 */
	public DataResult(DataContext dataContext) {
		// The limit is copied once at construction, so later changes to the context's limit do not
		// affect this result; a null context fails here.
		setMaximoNoProcesado(dataContext.getMaximoNoProcesado());
		setFilasNoProcesadas(new ArrayList<H>());
		setFilasProcesadas(new ArrayList<T>());
		setDataContext(dataContext);
	}
	
	/**
	 * Recupera la referencia al contexto de datos donde se lleva a cabo la importacion.
	 *
	 * @return the dataContext El contexto de la importacion.
	 */
	public DataContext getDataContext() {
		return dataContext;
	}

	/**
	 * Almacena la referencia al contexto de datos donde se lleva a cabo la importacion.
	 *
	 * @param dataContext El contexto de la importacion.
	 */
	public void setDataContext(DataContext dataContext) {
		this.dataContext = dataContext;
	}

	/**
	 * Recupera el maximo de no procesadas que se puede aceptar.
	 * 
	 * @return El valor maximo de no procesadas, o -1 para ilimitado.
	 */
	protected long getMaximoNoProcesado() {
		return maximoNoProcesado;
	}

	/**
	 * Define el maximo para la cantidad de no procesados.
	 * 
	 * @param maximoNoProcesado
	 *            El de no procesados.
	 */
	protected void setMaximoNoProcesado(long maximoNoProcesado) {
		this.maximoNoProcesado = maximoNoProcesado;
	}

	/**
	 * Recupera las filas procesadas.
	 * 
	 * @return Las filas procesadas.
	 */
	public Collection<T> getFilasProcesadas() {
		return filasProcesadas;
	}

	/**
	 * Definicion de las filas procesadas.
	 * 
	 * @param filasProcesadas
	 *            las filas procesadas.
	 */
	protected void setFilasProcesadas(Collection<T> filasProcesadas) {
		this.filasProcesadas = filasProcesadas;
	}

	/**
	 * Recupera las filas no procesadas.
	 * 
	 * @return Las filas no procesadas.
	 */
	public Collection<H> getFilasNoProcesadas() {
		return filasNoProcesadas;
	}

	/**
	 * Definicion de las filas no procesadas.
	 * 
	 * @param filasNoProcesadas
	 *            Las filas no procesadas.
	 */
	protected void setFilasNoProcesadas(Collection<H> filasNoProcesadas) {
		this.filasNoProcesadas = filasNoProcesadas;
	}

	/**
	 * Verifica si se supero el maximo para las no procesadas.
	 * 
	 * @return <code>true</code> si se supero el numero de no procesadas, o
	 *         <code>false</code> si hay lugar.
	 */
	public boolean superoMaximoNoProcesado() {
		// -1 means no limit. The check is >=, so with a limit of 3 the fourth failing row is
		// rejected; with a limit of 0 the first one already is.
		return getMaximoNoProcesado() != -1l && getCantidadNoProcesada() >= getMaximoNoProcesado();
	}

	/**
	 * Agrega una fila no procesada.
	 * 
	 * @param fila
	 *            La fila de datos no procesados.
	 */
	public void agregarFilaNoProcesada(H fila) {
		// The check runs before the add, so the stored failures never exceed the limit; the row
		// that exceeds it is not recorded and an exception is thrown instead.
		if (superoMaximoNoProcesado()) {
			throw new ImporterDataMaximumNoProcessedException("Se alcanzo el maximo de filas no procesadas [" + getMaximoNoProcesado() + "].");
		}
		getFilasNoProcesadas().add(fila);
	}

	/**
	 * Agrega una fila procesada.
	 * 
	 * @param fila
	 *            La fila de datos procesados.
	 */
	public void agregarFilaProcesada(T fila) {
		getFilasProcesadas().add(fila);
	}

	/**
	 * Devuelve la cantidad de filas no procesadas.
	 * 
	 * @return La cantidad de filas no procesadas.
	 */
	public long getCantidadNoProcesada() {
		return getFilasNoProcesadas().size();
	}

	/**
	 * Devuelve la cantidad de filas procesadas.
	 * 
	 * @return La cantidad de filas procesadade.
	 */
	public long getCantidadProcesada() {
		return getFilasProcesadas().size();
	}

	/**
	 * Verifica si la cantidad procesada es igual al valor ingresado.
	 * 
	 * @param valor
	 *            El valor a comparar.
	 * @return <code>true</code> si la cantidad ingresada es igual al valor o
	 *         <code>false</code> si no.
	 */
	public boolean tieneCantidadProcesada(long valor) {
		return getCantidadProcesada() == valor;
	}

	/**
	 * Verifica si la cantidad no procesada es igual al valor ingresado.
	 * 
	 * @param valor
	 *            El valor a comparar.
	 * @return <code>true</code> si la cantidad ingresada es igual al valor o
	 *         <code>false</code> si no.
	 */
	public boolean tieneCantidadNoProcesada(long valor) {
		return getCantidadNoProcesada() == valor;
	}

	/**
	 * Agrega la fila no procesada al registro si esta no es nula.
	 * 
	 * @param fila
	 *            La fila no procesada a agregar.
	 */
	public void agregarFilaNoProcesadaSiNoEsNula(H fila) {
		if (fila != null) {
			agregarFilaNoProcesada(fila);
		}
	}

	/**
	 * Agrega la fila procesada al registro si esta no es nula.
	 * 
	 * @param fila
	 *            La fila procesada a agregar.
	 */
	public void agregarFilaProcesadaSiNoEsNula(T fila) {
		if (fila != null) {
			agregarFilaProcesada(fila);
		}
	}

	/**
	 * Devuelve un iterador para las filas no procesadas.
	 * 
	 * @return El iterador para las filas no procesadas.
	 */
	public Iterator<H> getFilasNoProcesadasIterator() {
		return getFilasNoProcesadas().iterator();
	}

	/**
	 * Devuelve un iterador para las filas procesadas.
	 * 
	 * @return El iterador para las filas procesadas.
	 */
	public Iterator<T> getFilasProcesadasIterator() {
		return getFilasProcesadas().iterator();
	}

	/**
	 * Devuelve la fila no procesada de acuerdo a su posicion en el registro. Si
	 * el registro no contiene al objeto en esa posicion devuelve nulo.
	 * 
	 * @param posicion
	 *            La posicion de la fila no procesada.
	 * @return La fila correspondiente a la posición ingresada.
	 */
	public H getFilaNoProcesada(int posicion) {
		// Walks the iterator because the field is typed as a Collection; the cost is linear in the
		// position.
		Iterator<H> iterator = getFilasNoProcesadasIterator();
		int pos = 0;
		while (iterator.hasNext()) {
			// A negative or out-of-range position never matches, so the loop ends and null is
			// returned.
			if (pos == posicion) {
				return iterator.next();
			} else {
				iterator.next();
				pos++;
			}
		}
		// Null also comes back when a null row was stored at this position, since
		// agregarFilaNoProcesada does not reject null.
		return null;
	}

	/**
	 * Devuelve la fila procesada de acuerdo a su posicion en el registro. Si
	 * el registro no contiene al objeto en esa posicion devuelve nulo.
	 * 
	 * @param posicion
	 *            La posicion de la fila procesada.
	 * @return La fila correspondiente a la posición ingresada.
	 */
	public T getFilaProcesada(int posicion) {
		// Same linear walk as for unprocessed rows; a position out of range returns null.
		Iterator<T> iterator = getFilasProcesadasIterator();
		int pos = 0;
		while (iterator.hasNext()) {
			if (pos == posicion) {
				return iterator.next();
			} else {
				iterator.next();
				pos++;
			}
		}
		return null;
	}

	/**
	 * Verifica si tiene filas no procesadas.
	 * 
	 * @return <code>true</code> si tiene al menos una fila no procesada o
	 *         <code>false</code> en caso contrario.
	 */
	public boolean tieneFilasNoProcesadas() {
		return getFilasNoProcesadas().size() > 0;
	}

	/**
	 * Verifica si tiene filas procesadas.
	 * 
	 * @return <code>true</code> si tiene al menos una fila procesada o
	 *         <code>false</code> en caso contrario.
	 */
	public boolean tieneFilasProcesadas() {
		return getFilasProcesadas().size() > 0;
	}

	/**
	 * Obtiene la representación del objeto. Incluye la cantidad procesada,
	 * cantidad no procesada, y el maximo de no procesados asumido en este
	 * result.
	 * 
	 * @return El String con la representación de los datos importados.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString() + "\n");
		buffer.append("Cantidad Procesada: " + getCantidadProcesada() + ".\n");
		buffer.append("Cantidad No Procesada: " + getCantidadNoProcesada() + ".\n");
		buffer.append("Maximo No Procesado: " + getMaximoNoProcesado() + ".\n");
		return buffer.toString();
	}

	/**
	 * Recupera el conjunto de los objetos creados en la importación.
	 * 
	 * @return El array de elementos importados, del tipo de fila que fija la subclase, o de
	 *         Object si no lo fija.
	 */
	@SuppressWarnings("unchecked")
	public T[] getFilasProcesadasArray() {
		Type rowType = TypeUtils.getTypeArguments(getClass(), DataResult.class).get(DataResult.class.getTypeParameters()[0]);
		Class<?> rowClass = TypeUtils.getRawType(rowType, null);
		return getFilasProcesadas().toArray((T[]) Array.newInstance(rowClass != null ? rowClass : Object.class, 0));
	}
}
