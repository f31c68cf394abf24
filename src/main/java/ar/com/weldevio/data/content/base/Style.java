/*
 * Fluent font and format settings where every setter returns a Style, so calls chain as
 * ExcelCellStyle's return this shows. It covers weight, slant, underline, strikeout, wrapping,
 * font name, size and colours.
 */
package ar.com.weldevio.data.content.base;

public interface Style {

    Style bold();

    Style unbold();

    Style italic();

    Style unitalic();

    Style underlying(byte underlying);

    Style ununderlying();

    Style wrapText();

    Style unwrapText();

    Style unstrikeout();

    Style autosize();

    Style strikeout();

    Style font(String font);

    Style font(String font, short size);

    Style size(short size);

    Style color(short color);

    Style background(short color);

    Style forecolor(short color);
}
