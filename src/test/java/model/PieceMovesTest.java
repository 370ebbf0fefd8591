/*
 * Checks each piece type's getAvailableMoves on a fresh starting Board, with extra pieces set down
 * by createPiece(x, y, colour, type) to block or to be taken.
 */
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
        // A TreeSet of "xy" strings lets the comparison with Set.of ignore order; two digits
        // suffice because coordinates run 1 to 8.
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
        // (5, 3) holds a white knight, so only the black one on (3, 3) is a capture, and there is
        // no two-square first step to (4, 4).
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
        // The edge pawn has no capture off the board, and the pawns on the far rows have no square
        // ahead, so their lists are empty.
        assertEquals(Set.of("13", "23"), moves(b, 1, 2));
        b.createPiece(8, 8, Piece.WHITE, Board.PAWN);
        b.createPiece(1, 1, Piece.BLACK, Board.PAWN);
        assertEquals(List.of(), b.getPiece(new Position(8, 8)).getAvailableMoves(b));
        assertEquals(List.of(), b.getPiece(new Position(1, 1)).getAvailableMoves(b));
    }

    @Test
    void rookLinesStopBeforeOwnPiecesOnOpponentsAndAtTheEdge()
    {
        Board b = new Board();
        b.createPiece(4, 4, Piece.WHITE, Board.ROOK);
        // Upward the rook stops on the black pawn at (4, 7), downward before its own pawn at (4,
        // 2).
        assertEquals(Set.of("45", "46", "47", "43", "34", "24", "14", "54", "64", "74", "84"), moves(b, 4, 4));
    }

    @Test
    void bishopLinesStopBeforeOwnPiecesOnOpponentsAndAtTheEdge()
    {
        Board b = new Board();
        b.createPiece(4, 4, Piece.WHITE, Board.BISHOP);
        assertEquals(Set.of("55", "66", "77", "35", "26", "17", "53", "33"), moves(b, 4, 4));
    }

    @Test
    void blackQueenSlidesAlongRowsColumnsAndDiagonals()
    {
        Board b = new Board();
        b.createPiece(4, 5, Piece.BLACK, Board.QUEEN);
        // The queen stops before its own pawns on (4, 7), (6, 7) and (2, 7) and on white pawns at
        // (4, 2), (7, 2) and (1, 2).
        assertEquals(Set.of("46", "44", "43", "42", "35", "25", "15", "55", "65", "75", "85", "56", "36", "54", "63", "72", "34", "23", "12"), moves(b, 4, 5));
    }

    @Test
    void knightJumpsOverPiecesOntoFreeOrOpponentSquares()
    {
        Board b = new Board();
        assertEquals(Set.of("13", "33"), moves(b, 2, 1));
        b.createPiece(4, 5, Piece.WHITE, Board.KNIGHT);
        assertEquals(Set.of("37", "57", "24", "26", "64", "66", "33", "53"), moves(b, 4, 5));
    }

    @Test
    void kingStepsOneSquareEachWay()
    {
        Board b = new Board();
        // Own pieces surround the starting king, so it has no moves; in mid-board the three black
        // pawns on row 7 are among its eight targets.
        assertEquals(Set.of(), moves(b, 5, 1));
        b.createPiece(4, 6, Piece.WHITE, Board.KING);
        assertEquals(Set.of("35", "45", "55", "36", "56", "37", "47", "57"), moves(b, 4, 6));
    }
}
