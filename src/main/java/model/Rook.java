/*
 * Model of a rook. It extends Pawn but builds its moves from the inherited addLine.
 */
package model;

import java.util.ArrayList;

public class Rook extends Pawn
{
    public Rook(Position p, int color)
    {
        super(p,color);
    }

    /**
     * Slides along its row and its column.
     */
    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList<>();
        // d takes -1 and 1, so the two calls cover left, right, down and up.
        for (int d = -1; d <= 1; d += 2)
        {
            addLine(b, list, d, 0, 7);
            addLine(b, list, 0, d, 7);
        }
        return list;
    }
}
