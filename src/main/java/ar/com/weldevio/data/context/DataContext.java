package ar.com.weldevio.data.context;

import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;

/**
 * Holds the settings shared by import and export runs: pages, header flag, strategy name, file
 * type and name.
 */
public abstract class DataContext
{
	/**
	 * Starts true, so row error protection is on until desactivarSeguridadErrorFila is called.
	 */
	private boolean seguridadErrorFila = true;

	private boolean tieneHeader;

	private List<Integer> paginas;

	private String nombreEstrategia;

	private String nombre;

	private FileTypeSupportable tipoArchivo;

	/**
	 * Starts at -1; setMaximoNoProcesado stores any value unchanged, with no range check.
	 */
	private long maximoNoProcesado = -1L;

	public DataContext()
	{
		// The list exists from construction, so the page methods never see a null list unless a
		// subclass replaces it through setPaginas.
		setPaginas(new ArrayList<Integer>());
	}

	public void activarSeguridadErrorFila()
	{
		seguridadErrorFila = true;
	}

	public void desactivarSeguridadErrorFila()
	{
		seguridadErrorFila = false;
	}

	public boolean contieneSeguridadErrorFila()
	{
		return seguridadErrorFila;
	}

	public long getMaximoNoProcesado()
	{
		return maximoNoProcesado;
	}

	public void setMaximoNoProcesado(long maximoNoProcesado)
	{
		this.maximoNoProcesado = maximoNoProcesado;
	}

	public boolean contieneHeader()
	{
		return tieneHeader;
	}

	public void noTieneHeader()
	{
		this.tieneHeader = false;
	}

	public void tieneHeader()
	{
		this.tieneHeader = true;
	}

	protected List<Integer> getPaginas()
	{
		return paginas;
	}

	protected void setPaginas(List<Integer> paginas)
	{
		this.paginas = paginas;
	}

	public FileTypeSupportable getTipoArchivo()
	{
		return tipoArchivo;
	}

	public void setTipoArchivo(FileTypeSupportable tipoArchivo)
	{
		this.tipoArchivo = tipoArchivo;
	}

	public String getNombreEstrategia()
	{
		return nombreEstrategia;
	}

	public void setNombreEstrategia(String nombreEstrategia)
	{
		this.nombreEstrategia = nombreEstrategia;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void eliminarPaginas()
	{
		getPaginas().clear();
	}

	// El número de página se guarda como posición basada en cero
	public void agregarPagina(int numero)
	{
		// Page numbers arrive one-based and are stored zero-based, so page 1 is kept as 0 and page
		// 0 as -1; no range check is made here.
		getPaginas().add(numero - 1);
	}

	protected int getPageSize()
	{
		return getPaginas().size();
	}

	public Integer[] getPaginasAsArray()
	{
		// The array length comes from the current list size, so a full array is returned; with no
		// pages it is empty.
		return getPaginas().toArray(new Integer[getPageSize()]);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// Each entry ends with a newline followed by a period, so the period starts the next line.
		buffer.append("Nombre Estrategia: " + getNombreEstrategia() + "\n.");
		buffer.append("Tipo Archivo: " + getTipoArchivo() + "\n.");
		buffer.append("Nombre: " + getNombre() + "\n.");
		buffer.append("Paginas: " + Arrays.toString(getPaginasAsArray()) + "\n.");

		return buffer.toString();
	}

	/**
	 * Unlike agregarPagina, these values are stored exactly as given, with no one-based to
	 * zero-based shift, so callers must pass zero-based positions.
	 */
	public void agregarPaginas(Integer... pages)
	{
		CollectionUtils.addAll(getPaginas(), pages);
	}
}
