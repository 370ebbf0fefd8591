package model;

import java.util.ArrayList;

public abstract class Piece
{
	protected Position p;
	protected int color;
	/**
	 * Board and BoardView count colour upward from 1, so these must stay 1 and 2.
	 */
	public static final int WHITE = 1;
	public static final int BLACK = 2;

	protected Piece(Position p, int color)
	{
	    this.p = p;
	    this.color = color;
	}

    /**
     * Returns null; clickPiece loops over the result directly, so any piece placed on the board
     * needs an override.
     */
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        return null;
    }

    /**
     * Adds up to steps squares from this piece along (dx, dy), up to the first occupied square,
     * which counts only when it holds an opponent's piece. With dx and dy both 0 it adds nothing.
     */
    protected void addLine(Board b, ArrayList<Position> list, int dx, int dy, int steps)
    {
        Position dest = new Position(p.getX() + dx, p.getY() + dy);
        for (int n = 0; n < steps && Position.isCorrect(dest); ++n)
        {
            if (!b.isFree(dest))
            {
                if (b.isEnnemy(dest, p))
                {
                    list.add(dest);
                }
                return;
            }
            list.add(dest);
            dest = new Position(dest.getX() + dx, dest.getY() + dy);
        }
    }

	public int getColor()
	{
		return this.color;
	}

	public Position getPosition()
	{
		return this.p;
	}

	public void setPosition(Position p)
	{
		this.p = p;
	}

}
