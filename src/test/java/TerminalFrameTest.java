/*
 * Tests TerminalFrame by sending it synthetic key, mouse and focus events through its own
 * dispatch, then reading its fields, screen cells and readKey and readMouse results. Each test
 * gets a fresh frame from open, which close disposes, so settings such as mouseHandler,
 * inputEnabled or cursorBlinking never carry over. The mouse helper turns a cell into pixel
 * coordinates, so it depends on the frame insets and the 12 by 24 cell size.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives a real frame (4 rows, 5 columns, cells of 12 x 24 pixels) through the events it listens to
class TerminalFrameTest {
	private TerminalFrame frame;

	@BeforeEach
	void open() {
		frame = new TerminalFrame("test", 4, 5, 20, 1.2f, 0.6f);
	}

	@AfterEach
	void close() {
		frame.dispose();
	}

	private void write(String s) {
		for (char ch : s.toCharArray())
			frame.write(ch);
	}

	private void key(int id, int code, char ch) {
		frame.dispatchEvent(new KeyEvent(frame, id, System.currentTimeMillis(), 0, code, ch));
	}

	// A mouse event at the middle of a cell
	private void mouse(int id, int row, int col) {
		Insets in = frame.getInsets();
		// Row 1, column 2 becomes x = left inset + 30 and y = top inset + 36.
		frame.dispatchEvent(new MouseEvent(frame, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				in.left + col * 12 + 6, in.top + row * 24 + 12, 1, false, MouseEvent.BUTTON1));
	}

	private String readMouse() {
		MouseAction ma = frame.readMouse();
		return ma == null ? null : ma.toString();
	}

	@Test
	void windowIsSizedByCellsAndPaintsTheirColours() {
		// Five columns of 12 pixels and four rows of 24 give 60 by 96.
		assertEquals(new Dimension(60, 96), frame.screen.getSize());
		frame.background = Color.BLUE;
		frame.foreground = Color.GREEN;
		write("#");

		// Painting into an off-screen image lets the test read back single pixels.
		BufferedImage image = new BufferedImage(60, 96, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.createGraphics();
		g.setClip(0, 0, 60, 96);
		frame.screen.paint(g);
		g.dispose();

		assertEquals(Color.BLUE.getRGB(), image.getRGB(0, 0));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(12, 0), "an unwritten cell keeps the first background");
		boolean glyph = false;
		// Any green pixel in the 12 by 24 area of cell (0,0) counts, since the glyph's exact shape
		// is not fixed.
		for (int x = 0; x < 12; x++)
			for (int y = 0; y < 24; y++)
				glyph |= image.getRGB(x, y) == Color.GREEN.getRGB();
		assertTrue(glyph, "the character is drawn in the foreground colour");
	}

	@Test
	void writeWrapsAtTheLastColumnAndRow() {
		// With five columns, a to e fill row 0 and f wraps to row 1, column 0.
		write("abcdef");
		assertEquals('e', frame.screen.charAt(0, 4));
		assertEquals('f', frame.screen.charAt(1, 0));
		write("\n");
		assertEquals(2, frame.cursorRow);
		assertEquals(0, frame.cursorCol);
		write("\n\n");
		// From row 2, two newlines reach row 3 and then wrap to row 0, as there are only four
		// rows.
		assertEquals(0, frame.cursorRow);
	}

	@Test
	void heldKeyIsReadUntilReleased() {
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
		// readKey reports the held key each time it is asked, without consuming it, until the
		// release arrives.
		assertEquals(KeyEvent.VK_A, frame.readKey());
		assertEquals(KeyEvent.VK_A, frame.readKey());
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
		assertEquals(-1, frame.readKey());

		// A handler is attached first so that the press is queued as a mouse action.
		frame.mouseHandler = new MouseHandler(frame, false);
		mouse(MouseEvent.MOUSE_PRESSED, 0, 0);
		assertEquals(-3, frame.readKey(), "no key held and a mouse action waiting");
	}

	@Test
	void typedKeysAreQueuedAndEchoedOnlyWhileInputIsEnabled() throws InterruptedException {
		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'x');
		assertEquals('x', frame.keyHandler.typed.take(0));
		// With input disabled the typed character still reaches the queue but is not echoed to the
		// screen.
		assertEquals(' ', frame.screen.charAt(0, 0));

		frame.inputEnabled = true;
		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'y');
		assertEquals('y', frame.keyHandler.typed.take(0));
		assertEquals('y', frame.screen.charAt(0, 0));
	}

	@Test
	void mouseActionsComeBackWithTheirCells() {
		assertNull(frame.readMouse(), "no handler attached");
		frame.mouseHandler = new MouseHandler(frame, true);
		mouse(MouseEvent.MOUSE_PRESSED, 1, 2);
		mouse(MouseEvent.MOUSE_DRAGGED, 2, 3);
		// The repeated drag in the same cell yields only one Drag action.
		mouse(MouseEvent.MOUSE_DRAGGED, 2, 3);
		mouse(MouseEvent.MOUSE_RELEASED, 2, 3);
		mouse(MouseEvent.MOUSE_CLICKED, 3, 4);
		assertEquals("Down:(1,2)", readMouse());
		assertEquals("Drag:(2,3)", readMouse());
		assertEquals("Up:(2,3)", readMouse());
		assertEquals("Click:(3,4)", readMouse());
		assertNull(readMouse());

		// a new press where the last drag ended starts a new drag in that same cell
		mouse(MouseEvent.MOUSE_PRESSED, 2, 3);
		mouse(MouseEvent.MOUSE_DRAGGED, 2, 3);
		assertEquals("Down:(2,3)", readMouse());
		assertEquals("Drag:(2,3)", readMouse());
	}

	@Test
	void blinkingCursorShowsAndRestoresTheCharacterUnderIt() throws InterruptedException {
		frame.cursorBlinking = true;
		write("q");
		// Writing q moved the cursor to column 1, so it is set back to column 0 to sit on the q.
		frame.cursorCol = 0;
		frame.drawCursor();
		frame.readKey();
		assertEquals('|', frame.screen.charAt(0, 0));
		Thread.sleep(510);
		// Each readKey after a 510 ms sleep finds the cursor toggled: the q restored, then the bar
		// drawn again.
		frame.readKey();
		assertEquals('q', frame.screen.charAt(0, 0));

		Thread.sleep(510);
		frame.readKey();
		assertEquals('|', frame.screen.charAt(0, 0));
		write("\n");
		assertEquals('q', frame.screen.charAt(0, 0), "a newline puts the saved character back");
	}

	@Test
	void focusLossClearsHeldKeysAndWaitingMouseActions() {
		frame.mouseHandler = new MouseHandler(frame, false);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_B, 'b');
		mouse(MouseEvent.MOUSE_PRESSED, 0, 0);
		// With no window manager the frame never owns focus, so the focus manager would drop a
		// dispatched FOCUS_LOST; the frame's own focus listeners get it instead.
		for (FocusListener listener : frame.getFocusListeners())
			listener.focusLost(new FocusEvent(frame, FocusEvent.FOCUS_LOST));
		// After the focus loss the held B no longer reads as a key and the queued press is gone.
		assertEquals(-1, frame.readKey());
		assertNull(frame.readMouse());
	}
}
