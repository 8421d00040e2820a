// Stores a mouse action object
public final class MouseAction extends Position {
	// Action kind: 1 click, 2 down, 3 up, 4 drag
	public final int kind;
	
    /**
     * Indexed by kind - 1, so kind must be 1 to 4 or toString throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"Click", "Down", "Up", "Drag"};

	public MouseAction(int kind, int row, int col) {
		super(row, col);
		this.kind = kind;
	}
	
	/**
	 * A MouseAction never equals a plain Position here, although Position.equals accepts a
	 * MouseAction.
	 */
	public final boolean equals(Object ma) {
		if (ma instanceof MouseAction)
			if (sameAs((Position)ma) && ((MouseAction)ma).kind == kind)
				return true;
		
		return false;
	}
	
	public final String toString() {
		return NAMES[kind - 1] + ":" + super.toString();
	}
}
