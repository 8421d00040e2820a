// Stores a row and column value together as an object
public class Position {
	public int row;
	public int col;

	public Position() {}

	public Position(int row, int col) {
		this.row = row; this.col = col;
	}
	
	/**
	 * True for the same instance or for matching row and col; false for null.
	 */
	public final boolean sameAs(Position p) {
		if (this != p) {
			 if ((p == null) ||
				 (p.row != this.row) ||
				 (p.col != this.col)) {
				 return false;
			}
		}
		return true;
    }
	
	/**
	 * Compares only row and col, so any Position subclass with the same values counts as equal.
	 */
	public boolean equals(Object p) {
		if (p instanceof Position) {
			if (this.sameAs((Position)p))
				return true;
		}
		
		return false;
    }
	
	public String toString() {
		return "(" + row + "," + col + ")";
	}
}
