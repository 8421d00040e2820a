import java.awt.Color;

// The "screen" of the terminal is an array of Cell "objects"

// Describes an individual cell of the character display
final class Cell {
	public Cell(Color bg, Color fg) {
		// Starts as a space; the fields are still null and '\0', so update always sets them.
		update(' ', bg, fg);
	}
	
	// Sets the cell's character; returns true if it changed
	public final boolean setChar(char ch) {
        if (this.ch == ch)
            return false;

        this.ch = ch;
        return true;
	}
	
	// Sets the cell's character and colors; returns true if anything changed
	public final boolean update(char ch, Color bg, Color fg) {
        // Colors are compared by reference, so an equal but separate Color counts as a change.
        if (this.ch == ch && this.background == bg && this.foreground == fg) return false;

        this.background = bg; this.foreground = fg;
        this.ch = ch;
        return true;
	}
	
	char ch;
	Color background, foreground;
	/**
	 * One shared buffer reused by paint so drawChars needs no per-cell allocation; only safe while
	 * drawing happens on one thread.
	 */
	static final char singleChar[] = new char[1];
}
