/*
 * Fluent builder that collects the settings of an export context (strategy name, file type, name,
 * page numbers, header flag, row-error safety flag and a maximum count) and copies them into a new
 * ExportContext in buildExportContext. Static factories preset the file type and pages: the text
 * and Excel shortcuts without page numbers use page 1, and the four-argument factory uses an empty
 * name. Each with* call mutates and returns the same builder, so calls chain and later calls
 * override earlier ones, except withPages, which appends.
 */
package ar.com.weldevio.data.builder;

import ar.com.weldevio.data.context.ExportContext;
import ar.com.weldevio.data.factory.ConfigurationFactory;
import ar.com.weldevio.data.util.DefaultFileTypes;
import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExportContextBuilder {

  private String strategyName;
  private FileTypeSupportable fileType;
  private String name;
  /**
   * Page numbers in insertion order; duplicates are kept and the list only grows.
   */
  private List<Integer> pages;
  /**
   * False until withHeader is called, so built contexts have no header by default.
   */
  private boolean hasHeader;


  public static ExportContextBuilder createImportContextBuilder(
      ConfigurationFactory configurationFactory, FileTypeSupportable fileTypeSupportable,
      String strategyName, String name, Integer[] pages) {
    ExportContextBuilder contextBuilder = new ExportContextBuilder();
    contextBuilder.withFileType(fileTypeSupportable).withStrategyName(strategyName).withName(name)
        .withPages(pages);

    return contextBuilder;
  }

  public static ExportContextBuilder createImportContextBuilder(
      ConfigurationFactory configurationFactory, FileTypeSupportable fileTypeSupportable,
      String strategyName, Integer[] pages) {
    // Delegates with an empty string as the name, so the name is not null on this path.
    return createImportContextBuilder(configurationFactory, fileTypeSupportable, strategyName, "",
        pages);
  }

  public static ExportContextBuilder createImportContextBuilderText(
      ConfigurationFactory configurationFactory, String nombreEstrategia, String nombre) {
    return createImportContextBuilder(configurationFactory, DefaultFileTypes.TIPO_TEXTO,
        nombreEstrategia, nombre, new Integer[] {1});
  }

  public static ExportContextBuilder crearContextoTipoExcel(
      ConfigurationFactory configurationFactory, String nombreEstrategia, String nombre) {
    return createImportContextBuilder(configurationFactory, DefaultFileTypes.TIPO_EXCEL_97,
        nombreEstrategia, nombre, new Integer[] {1});
  }

  public static ExportContextBuilder crearContextoTipoExcel(
      ConfigurationFactory configurationFactory, String nombreEstrategia, String nombre,
      Integer[] numerosPaginas) {
    return createImportContextBuilder(configurationFactory, DefaultFileTypes.TIPO_EXCEL_97,
        nombreEstrategia, nombre, numerosPaginas);
  }

  /**
   * Defaults are row-error safety on and a maximum of -1, which is passed unchanged to
   * setMaximoNoProcesado when never set.
   */
  private boolean securityFileError = true;
  private long maxNoProcess = -1;

  public ExportContextBuilder() {
    this.pages = new ArrayList<>();
  }

  public ExportContextBuilder withStrategyName(String strategyName) {
    this.strategyName = strategyName;
    return this;
  }

  public ExportContextBuilder withFileType(FileTypeSupportable fileType) {
    this.fileType = fileType;
    return this;
  }

  public ExportContextBuilder withName(String name) {
    this.name = name;
    return this;
  }

  /**
   * Appends rather than replaces, so withPages(1).withPages(1, 3) yields [1, 1, 3]; a null array
   * throws NullPointerException from Collections.addAll.
   */
  public ExportContextBuilder withPages(Integer... pages) {
    Collections.addAll(this.pages, pages);
    return this;
  }

  public ExportContextBuilder withHeader() {
    hasHeader = true;
    return this;
  }

  public ExportContextBuilder withoutHeader() {
    hasHeader = false;
    return this;
  }

  public ExportContextBuilder withoutSecurityFileError() {
    securityFileError = false;
    return this;
  }

  public ExportContextBuilder withSecurityFileError() {
    securityFileError = true;
    return this;
  }

  public ExportContextBuilder withMaximumNoProcess(int maxNoProcess) {
    this.maxNoProcess = maxNoProcess;
    return this;
  }

  protected Integer[] getPagesAsArray() {
    return this.pages.toArray(new Integer[this.pages.size()]);
  }

  public ExportContext buildExportContext() {
    ExportContext exportContext = new ExportContext();
    exportContext.setNombreEstrategia(this.strategyName);
    // The cast requires fileType to be a DefaultFileTypes constant or null; any other
    // FileTypeSupportable throws ClassCastException here.
    exportContext.setTipoArchivo((DefaultFileTypes) this.fileType);
    exportContext.setNombre(this.name);
    exportContext.agregarPaginas(this.getPagesAsArray());

    // Each boolean flag is turned into one of the context's two toggle calls, so the context
    // always gets an explicit header and row-error setting.
    if (hasHeader) {
      exportContext.tieneHeader();
    } else {
      exportContext.noTieneHeader();
    }

    if (securityFileError) {
      exportContext.activarSeguridadErrorFila();
    } else {
      exportContext.desactivarSeguridadErrorFila();
    }

    exportContext.setMaximoNoProcesado(maxNoProcess);

    return exportContext;
  }

  public ExportContextBuilder withHeader(boolean hasHeader) {
    this.hasHeader = hasHeader;
    return this;
  }

  public ExportContextBuilder withSecurityFileError(boolean securityFileError) {
    this.securityFileError = securityFileError;
    return this;
  }


}
