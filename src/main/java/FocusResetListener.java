import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Clears pressed keys and pending mouse events when the frame loses focus
final class FocusResetListener extends FocusAdapter {
    private TerminalFrame frame;

    FocusResetListener(TerminalFrame frame) {
        this.frame = frame;
    }

    /**
     * Without this, keys held while focus left would never see a release and would stay reported
     * as pressed.
     */
    public final void focusLost(FocusEvent e) {
        frame.keyHandler.pressed.clear();
        if (frame.mouseHandler != null)
        	frame.mouseHandler.events.readIndex = frame.mouseHandler.events.writeIndex = 0;
    }
}
