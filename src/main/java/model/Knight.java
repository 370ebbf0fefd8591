/*
 * Model of a knight. It extends Pawn but replaces the move list with single-step addLine jumps.
 */
package model;

import java.util.ArrayList;

public class Knight extends Pawn
{
    public Knight(Position p, int color)
    {
        super(p, color);
    }

    /**
     * Jumps two squares one way and one the other, over any piece.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        for (int dx = -2; dx <= 2; ++dx)
        {
            for (int dy = -2; dy <= 2; ++dy)
            {
                // |dx*dy| = 2 holds only for offsets such as (1,2) or (-2,1), the eight knight
                // jumps. Because the step count is 1, only the landing square is checked.
                if (Math.abs(dx * dy) == 2)
                {
                    addLine(b, list, dx, dy, 1);
                }
            }
        }
        return list;
    }
}
