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
