import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public final class MouseHandler implements MouseListener, MouseMotionListener {
	final ObjectQueue events = new ObjectQueue(64, false);
	public TerminalFrame frame = null;
	/**
	 * Only the last drag cell is remembered, so a new drag event is queued only when the pointer
	 * enters a different cell.
	 */
	private MouseAction lastDrag = null; // prevent flooding the queue with drag events
	
	// Register this handler as mouse listener on the frame
	public MouseHandler(TerminalFrame frame, boolean trackDrag) {
		this.frame = frame;
		// Listens on the frame, so event coordinates include the window insets that rowAt and
		// colAt subtract.
		this.frame.addMouseListener(this);
		
		if (trackDrag)
			this.frame.addMouseMotionListener(this);
	}
	
	// Get the row on which the mouse is positioned
	private int rowAt(int y) {
		// Integer cell height, e.g. 400 px / 25 rows = 16, so y 40 below the top inset is row 2;
		// points in the title bar give negative rows.
		return (y - frame.getInsets().top) / (frame.screen.getHeight()/frame.rows);
	}

	// Get the column within which the mouse is positioned
	private int colAt(int x) {
		// Same mapping across columns; any leftover pixels past cols × cellWidth give a column
		// index of cols or more.
		return (x - frame.getInsets().left) / (frame.screen.getWidth()/frame.cols);
	}
	
	private MouseAction toAction(int kind, MouseEvent e) {
		Point p = e.getPoint();
		return new MouseAction(kind, rowAt(p.y), colAt(p.x));
	}

	// Handle individual mouse events
	public final void mouseClicked(MouseEvent e) {
		events.put(toAction(1, e));
	}

	public final void mousePressed(MouseEvent e) {
		lastDrag = null; // a press starts a new drag
		events.put(toAction(2, e));
	}

	public final void mouseReleased(MouseEvent e) {
		events.put(toAction(3, e));
	}

	public final void mouseDragged(MouseEvent e) {
		Point p = e.getPoint();
		int row = rowAt(p.y);
		int col = colAt(p.x);

		if (lastDrag == null || row != lastDrag.row || col != lastDrag.col) {
			lastDrag = new MouseAction(4, row, col);
			events.put(lastDrag);
		}
	}

	public final void mouseEntered(MouseEvent e) { }
	public final void mouseExited(MouseEvent e) { }
	public final void mouseMoved(MouseEvent e) { }
}
