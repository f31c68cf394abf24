/*
 * Holds the settings for one data run: a row-error flag (on by default), a header flag (off by
 * default), a list of page numbers, a strategy name, a name, a file type and a limit starting at
 * -1. Setters store values without checks. The page list, created empty by the constructor, is the
 * one mutable collection, and the add, clear, size, array and toString methods all act on it.
 */
package ar.com.weldevio.data.context;

import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;

public abstract class DataContext
{
	private boolean seguridadErrorFila = true;

	/**
	 * Left at the Java default of false, so a context reports no header until tieneHeader() is
	 * called.
	 */
	private boolean tieneHeader;

	private List<Integer> paginas;

	private String nombreEstrategia;

	private String nombre;

	private FileTypeSupportable tipoArchivo;

	/**
	 * Stays -1 until setMaximoNoProcesado is called; the setter accepts any value.
	 */
	private long maximoNoProcesado = -1L;

	public DataContext()
	{
		// Starting with an empty list lets agregarPagina and agregarPaginas be called before any
		// setPaginas call.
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
		// Stores the given list itself, so later adds and clears through this context also change
		// the caller's list.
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

	// El número de página se guarda tal cual, desde 1
	public void agregarPagina(int numero)
	{
		// Page numbers are stored as given, numbered from 1 as the files read them; no range check
		// is made here.
		getPaginas().add(numero);
	}

	protected int getPageSize()
	{
		return getPaginas().size();
	}

	public Integer[] getPaginasAsArray()
	{
		// Duplicates are kept: after agregarPagina(2) and agregarPaginas(2, 5) the list holds
		// three entries and this returns a new array [2, 2, 5].
		return getPaginas().toArray(new Integer[getPageSize()]);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("Nombre Estrategia: " + getNombreEstrategia() + "\n.");
		buffer.append("Tipo Archivo: " + getTipoArchivo() + "\n.");
		buffer.append("Nombre: " + getNombre() + "\n.");
		buffer.append("Paginas: " + Arrays.toString(getPaginasAsArray()) + "\n.");

		return buffer.toString();
	}

	/**
	 * Like agregarPagina, the page numbers are stored exactly as given, numbered from 1.
	 */
	public void agregarPaginas(Integer... pages)
	{
		CollectionUtils.addAll(getPaginas(), pages);
	}
}
