/*
 * Feeds AWT keyboard events to a terminal frame. Typed characters are echoed to the frame when
 * input is enabled and are always queued, and pressed key codes are held in a list until release.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// Handle key presses and releases for a terminal frame
public final class KeyHandler implements KeyListener {
	/**
	 * Keeps the oldest characters: once this queue is full, new ones are dropped.
	 */
	public final CharQueue typed = new CharQueue(128, true);
	public final IntList pressed = new IntList(32);
    private final TerminalFrame frame;

    KeyHandler(TerminalFrame frame) {
        this.frame = frame;
    }

    public final void keyTyped(KeyEvent ke) {
        char ch = ke.getKeyChar();
    	if (frame.inputEnabled && Character.isDefined(ch))
            frame.write(ch);

        typed.put(ch);
    }

    public final void keyPressed(KeyEvent ke) {
        pressed.add(ke.getKeyCode());
    }

    public final void keyReleased(KeyEvent ke) {
        pressed.remove(ke.getKeyCode());
    }
    
}
