/*
 * Draws a fixed grid of character cells, each with its own character and colors, spread over the
 * component's current size. Writes change one cell and repaint only that cell's rectangle, and
 * paint redraws every cell that intersects the clip. Cell width and height come from integer
 * division of the component size by cols and rows.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

// This class draws the mock terminal for the terminal simulator program
public final class ScreenPanel extends JComponent {
	private final int rows;
	private final int cols;
	/**
	 * Indexed [row][col]; the frame also updates cells here directly before calling repaintCell.
	 */
	final Cell[][] cells;
	
    ScreenPanel(int rows, int cols, Color bg, Color fg, Font font) {
        this.rows = rows;
        this.cols = cols;
        this.cells = new Cell[rows][cols];

        for (int r = 0; r < rows; r++)
        	for (int c = 0; c < cols; c++)
        		cells[r][c] = new Cell(bg, fg);

        this.setFont(font);
    }

    // Redraws the contents of the screen
    public final void paint(Graphics g) {
        final Rectangle clip = g.getClipBounds();

        int cellWidth = getWidth() / cols;
        int cellHeight = getHeight() / rows;

        for (int row = 0, y = 0; row < rows; row++, y += cellHeight)
            for (int col = 0, x = 0; col < cols; col++, x += cellWidth) {
                if (clip.intersects(x, y, cellWidth, cellHeight)) {
                	Cell cell = cells[row][col];

                    g.setColor(cell.background);
                    g.fillRect(x, y, cellWidth, cellHeight);

                    FontMetrics metrics = g.getFontMetrics();
                    int charWidth = metrics.charWidth(cell.ch);
                    int ascent = metrics.getAscent();

                    // Passes the character through one shared static array instead of allocating
                    // one per cell.
                    Cell.singleChar[0] = cell.ch;
                    g.setColor(cell.foreground);

                    // Centers the glyph, shifted left by a twentieth of its width and up by a
                    // sixth of the ascent. For a 10x20 cell with charWidth 8 and ascent 12, x is
                    // offset by 1-0=1 and y by 16-2=14.
                    g.drawChars(Cell.singleChar, 0, 1,
                            x + (cellWidth  - charWidth) / 2 - charWidth / 20,
                            y + (cellHeight + ascent)    / 2 - ascent / 6);
                }
            }
    }

    // Sets the character at a given row and column, repainting it if it changed
    public final void write(int row, int col, char ch) {
	    if (cells[row][col].setChar(ch))
	        repaintCell(row, col);
    }

    void repaintCell(int row, int col) {
        int cellWidth = getWidth() / cols;
        int cellHeight = getHeight() / rows;
        repaint(col * cellWidth, row * cellHeight, cellWidth, cellHeight);
    }
    
    public final char charAt(int row, int col) { return cells[row][col].ch; }
}
