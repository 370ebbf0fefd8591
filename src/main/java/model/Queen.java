/*
 * Model of a queen. Its constructor is protected, which Board can still call because it is in the
 * same package.
 */
package model;

import java.util.ArrayList;

public class Queen extends Piece
{
    protected Queen(Position p, int color)
    {
        super(p,color);
    }

    /**
     * Slides along its row, its column and the four diagonals.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dy = -1; dy <= 1; ++dy)
            {
                // With steps = 7, every direction runs to the board edge or the first piece; the
                // (0,0) pass adds nothing.
                addLine(b, list, dx, dy, 7);
            }
        }
        return list;
    }
}
