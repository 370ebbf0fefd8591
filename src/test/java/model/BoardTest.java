/*
 * Checks the board model directly, without JavaFX: square numbering and bounds in Position, the
 * starting layout Board builds, and what movePiece changes on both squares.
 */
package model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoardTest
{
    @Test
    void positionIdsRunRowByRowAndOnlyOneToEightIsOnTheBoard()
    {
        assertEquals(0, new Position(1, 1).getID());
        assertEquals(7, new Position(8, 1).getID());
        assertEquals(8, new Position(1, 2).getID());
        assertEquals(63, new Position(8, 8).getID());
        assertTrue(Position.isCorrect(new Position(1, 8)));
        assertTrue(Position.isCorrect(new Position(8, 1)));
        assertFalse(Position.isCorrect(new Position(0, 4)));
        assertFalse(Position.isCorrect(new Position(9, 4)));
        assertFalse(Position.isCorrect(new Position(4, 0)));
        assertFalse(Position.isCorrect(new Position(4, 9)));
    }

    @Test
    void startingLayoutPutsEachSideOnItsTwoRows()
    {
        Board b = new Board();
        Class<?>[] back = {Rook.class, Knight.class, Bishop.class, Queen.class, King.class, Bishop.class, Knight.class, Rook.class};
        for (int x = 1; x <= 8; ++x)
        {
            assertEquals(back[x - 1], b.getPiece(new Position(x, 1)).getClass());
            assertEquals(back[x - 1], b.getPiece(new Position(x, 8)).getClass());
            assertEquals(Pawn.class, b.getPiece(new Position(x, 2)).getClass());
            assertEquals(Pawn.class, b.getPiece(new Position(x, 7)).getClass());
            for (int y = 1; y <= 8; ++y)
            {
                Position p = new Position(x, y);
                // Each empty square is neither white nor black, and each occupied one is exactly
                // one of them.
                assertEquals(y <= 2, b.isWhite(p));
                assertEquals(y >= 7, b.isBlack(p));
                assertEquals(y > 2 && y < 7, b.isFree(p));
            }
        }
        // Position defines no equals, so the king's recorded square is compared through getID.
        assertEquals(new Position(5, 1).getID(), b.getPiece(new Position(5, 1)).getPosition().getID());
    }

    @Test
    void movePieceClearsTheOriginAndOverwritesTheTarget()
    {
        Board b = new Board();
        Piece pawn = b.getPiece(new Position(4, 2));
        b.movePiece(new Position(4, 2), new Position(4, 3));
        assertTrue(b.isFree(new Position(4, 2)));
        assertSame(pawn, b.getPiece(new Position(4, 3)));
        assertEquals(3, pawn.getPosition().getY());

        // (4, 3) to (5, 7) is no pawn move and lands on a black pawn, yet movePiece makes it: the
        // target's piece is overwritten and the rules are not checked.
        b.movePiece(new Position(4, 3), new Position(5, 7));
        assertSame(pawn, b.getPiece(new Position(5, 7)));
        assertTrue(b.isWhite(new Position(5, 7)));
        assertTrue(b.isFree(new Position(4, 3)));
    }
}
