import java.awt.event.KeyEvent;

// Opens a terminal window that echoes typed text, writes each mouse action on a line of its own and
// ends on Esc. After the build: java -cp target/classes examples/Echo.java
public class Echo {
	public static void main(String[] args) {
		TerminalFrame frame = new TerminalFrame("Echo", 24, 80, 20, 1.2f, 0.6f);
		frame.mouseHandler = new MouseHandler(frame, true);
		frame.inputEnabled = true;
		frame.cursorBlinking = true;
		write(frame, "Type to echo, click or drag the mouse, Esc quits.\n");

		while (true) {
			int key = frame.readKey();
			if (key == KeyEvent.VK_ESCAPE) {
				frame.dispose();
				return;
			}
			// readKey gives -3 when no key is held and a mouse action waits; the newline goes
			// first unless the cursor already starts a line.
			if (key == -3)
				write(frame, (frame.cursorCol == 0 ? "" : "\n") + frame.readMouse() + "\n");
		}
	}

	private static void write(TerminalFrame frame, String text) {
		for (char ch : text.toCharArray())
			frame.write(ch);
	}
}
