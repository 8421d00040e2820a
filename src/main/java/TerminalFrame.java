import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public final class TerminalFrame extends JFrame {
	public static int timeout = 10;		// terminal read timeout
	
	public final int rows, cols;		// dimensions
	
	public int cursorRow = 0, cursorCol = 0; // current cursor position
	public boolean inputEnabled = false;
	
	public Color background = Color.BLACK;
	public Color foreground = Color.WHITE;
	
	// Graphics components
	public final ScreenPanel screen;
    public final KeyHandler keyHandler;
    public MouseHandler mouseHandler;	
	
	// support for blinking cursor
    public boolean cursorBlinking = false;
    public char cursorSaved;
    public boolean cursorOn;
    private long nextBlinkTime = 0;
	
	public TerminalFrame(String title, int rows, int cols, int fontSize, float heightScale, float widthScale) {
		super(title);
		this.rows = rows; this.cols = cols;

		Font font = new Font("Monospaced", Font.BOLD, fontSize);
        this.screen = new ScreenPanel(rows, cols, background, foreground, font);
        // Panel size is cells times font size times scale, e.g. 80 cols × 16 × 0.6 gives 768 px
        // wide.
        this.screen.setPreferredSize(new Dimension((int) (cols * fontSize * widthScale), (int) (rows * fontSize * heightScale)));
        this.getContentPane().add(screen);

        this.addKeyListener(this.keyHandler = new KeyHandler(this));
        this.addFocusListener(new FocusResetListener(this));

        this.setLocationByPlatform(true);
        this.setResizable(false);
        this.pack();
        this.toFront();
        // Closing the window does nothing by default.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setVisible(true);
	}
	
	// Write a character to the frame (with locking)
	public final synchronized void write(char ch) {
        if (ch == '\n') {
        	// make sure any cursor is gone from the terminal before changing cursor position
        	if (cursorBlinking && cursorOn)
        		screen.write(cursorRow, cursorCol, cursorSaved);
        	
            if (++this.cursorRow == this.rows) this.cursorRow = 0;
            this.cursorCol = 0;
        } else {
            // Only a cell that actually changed is repainted.
            if (this.screen.cells[this.cursorRow][this.cursorCol].update(ch, this.background, this.foreground))
                this.screen.repaintCell(this.cursorRow, this.cursorCol);
            if (++this.cursorCol == this.cols) {
                this.cursorCol = 0;
                if (++this.cursorRow == this.rows) this.cursorRow = 0;
            }
        }
        // Runs after every write so cursorSaved holds the character now under the new position.
        drawCursor();
	}
	
	// Read a pressed key code from the user (-1 if nothing is pressed within the timeout period,
	// -3 if a mouse event is waiting instead)
	public final int readKey() {
        int ch = -1;
        try {
        	long start = System.currentTimeMillis();
            // Reports a key that is still held, not a queued key press; the same key is seen on
            // every call until it is released.
            ch = keyHandler.pressed.peek(TerminalFrame.timeout);
            sleepRemaining(start, TerminalFrame.timeout);
        } catch (InterruptedException ignored) { }
        blinkCursor();
        if (ch != -1) return ch;

        // no key: signal a pending mouse event, if there is one
        if (mouseHandler != null && mouseHandler.events.writeIndex != mouseHandler.events.readIndex)
        	return -3;
        
        return -1;
	}
	
	// Wait for the specified duration
	private static void sleepRemaining(long startMillis, long durationMillis) throws InterruptedException {
        long now = System.currentTimeMillis();
        long elapsed = now - startMillis;
        if (elapsed < durationMillis) Thread.sleep(durationMillis - elapsed);
    }
	
	// Save the character under the cursor and draw the cursor if it is visible
    public void drawCursor() {
    	if (cursorBlinking) {
            // Read before drawing so the character can be restored when the cursor blinks off.
            cursorSaved = screen.charAt(cursorRow, cursorCol);

            if (cursorOn)
            	screen.write(cursorRow, cursorCol, '|');
    	}
    }

    // Toggle the cursor on and off
    public void blinkCursor() {
        // Blinking only advances when readKey or readMouse is called.
        if (cursorBlinking && System.currentTimeMillis() >= nextBlinkTime) {
        	cursorOn = !cursorOn;
        	screen.write(cursorRow, cursorCol, cursorOn ? '|' : cursorSaved);
        	nextBlinkTime = System.currentTimeMillis() + 500L; // blink every 500 ms
        }
    }
    
    // Read a mouse event from the screen component
	public final MouseAction readMouse() {
		MouseAction ma = null;
		
		if (this.mouseHandler == null)
			return null;
		
		try {
			long start = System.currentTimeMillis();
			// Also pads out to the full timeout, like readKey.
			ma = (MouseAction)this.mouseHandler.events.take(TerminalFrame.timeout);
			sleepRemaining(start, TerminalFrame.timeout);
		} catch (InterruptedException ignored) { }
		blinkCursor();
		
		return ma;
	}
}
