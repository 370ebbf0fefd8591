/*
 * Model of a bishop. It extends Pawn but replaces the move list with calls to the addLine it
 * inherits from Piece.
 */
package model;

import java.util.ArrayList;

public class Bishop extends Pawn
{
    public Bishop(Position p, int color)
    {
        super(p,color);
    }

    /**
     * Slides along the four diagonals.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        // dx and dy each take -1 and 1, giving the four diagonals.
        for (int dx = -1; dx <= 1; dx += 2)
        {
            for (int dy = -1; dy <= 1; dy += 2)
            {
                addLine(b, list, dx, dy, 7);
            }
        }
        return list;
    }
}
