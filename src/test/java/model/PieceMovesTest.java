package model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class PieceMovesTest
{
    /**
     * The targets of the piece at (x, y), as squares written "xy".
     */
    static Set<String> moves(Board b, int x, int y)
    {
        Set<String> s = new TreeSet<>();
        for (Position p : b.getPiece(new Position(x, y)).getAvailableMoves(b))
        {
            s.add("" + p.getX() + p.getY());
        }
        return s;
    }

    @Test
    void whitePawnStepsUpAndTakesDiagonallyOnlyOpponents()
    {
        Board b = new Board();
        b.createPiece(3, 3, Piece.BLACK, Board.KNIGHT);
        b.createPiece(5, 3, Piece.WHITE, Board.KNIGHT);
        assertEquals(Set.of("43", "33"), moves(b, 4, 2));
        b.createPiece(4, 3, Piece.BLACK, Board.PAWN);
        assertEquals(Set.of("33"), moves(b, 4, 2));
    }

    @Test
    void blackPawnStepsDownAndTakesDiagonallyOnlyOpponents()
    {
        Board b = new Board();
        b.createPiece(3, 6, Piece.WHITE, Board.KNIGHT);
        b.createPiece(5, 6, Piece.BLACK, Board.KNIGHT);
        assertEquals(Set.of("46", "36"), moves(b, 4, 7));
        b.createPiece(4, 6, Piece.WHITE, Board.PAWN);
        assertEquals(Set.of("36"), moves(b, 4, 7));
    }

    @Test
    void pawnsStayOnTheBoardAtItsEdges()
    {
        Board b = new Board();
        b.createPiece(2, 3, Piece.BLACK, Board.PAWN);
        assertEquals(Set.of("13", "23"), moves(b, 1, 2));
        b.createPiece(8, 8, Piece.WHITE, Board.PAWN);
        b.createPiece(1, 1, Piece.BLACK, Board.PAWN);
        assertEquals(List.of(), b.getPiece(new Position(8, 8)).getAvailableMoves(b));
        assertEquals(List.of(), b.getPiece(new Position(1, 1)).getAvailableMoves(b));
    }
}
