/*
 * Model of a king whose move list comes from one-step calls to the inherited addLine in every
 * direction.
 */
package model;

import java.util.ArrayList;

public class King extends Piece
{
    public King(Position p, int color)
    {
        super(p,color);
    }
    
    /**
     * Steps one square in any of the eight directions.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        for (int dx = -1; dx <= 1; ++dx)
        {
            for (int dy = -1; dy <= 1; ++dy)
            {
                // The dx = dy = 0 pass adds nothing, so at most eight squares result.
                addLine(b, list, dx, dy, 1);
            }
        }
        return list;
    }
}
