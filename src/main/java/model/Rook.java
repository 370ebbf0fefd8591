package model;

import java.util.ArrayList;

public class Rook extends Pawn
{
    public Rook(Position p, int color)
    {
        super(p,color);
    }

    /**
     * Returns an empty list for either colour, so clicking this piece highlights only its own
     * tile.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        if (color == WHITE)
        {
        
        }
        return list;
    }
}
