/*
 * Model of a pawn that moves one square toward the opponent's side: white toward higher y, black
 * toward lower y.
 */
package model;

import java.util.ArrayList;

public class Pawn extends Piece
{
    public Pawn(Position p, int color)
    {
        super(p, color);
    }

    @Override
    public ArrayList<Position> getAvailableMoves(Board b)
    {
        ArrayList<Position> list = new ArrayList();
        if(color == WHITE)
        {
            Position dest;
            // It moves straight ahead only onto a free square, and onto either diagonal only when
            // an opponent's piece is there.
            dest = new Position(p.getX(),p.getY()+1);
            // Position.isCorrect is tested first, so && skips the board lookup when it fails.
            if (Position.isCorrect(dest) && b.isFree(dest))
            {
                list.add(dest);
            }
            dest = new Position(p.getX()+1,p.getY()+1);
            if (Position.isCorrect(dest) && b.isBlack(dest))
            {
                list.add(dest);
            }
            dest = new Position(p.getX()-1,p.getY()+1);
            if (Position.isCorrect(dest) && b.isBlack(dest))
            {
                list.add(dest);
            }
        }
        else
        {
            // The black branch mirrors the white one, using y - 1 and isWhite.
            Position dest;
            dest = new Position(p.getX(),p.getY()-1);
            if (Position.isCorrect(dest) && b.isFree(dest))
            {
                list.add(dest);
            }
            dest = new Position(p.getX()+1,p.getY()-1);
            if (Position.isCorrect(dest) && b.isWhite(dest))
            {
                list.add(dest);
            }
            dest = new Position(p.getX()-1,p.getY()-1);
            if (Position.isCorrect(dest) && b.isWhite(dest))
            {
                list.add(dest);
            }
        }
        return list;
    }
}
