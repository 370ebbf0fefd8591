/*
 * Game state: a 64-slot array of pieces indexed by Position.getID, plus the currently selected
 * position. The constructor builds the usual starting layout through createPiece, which picks the
 * subclass from a type constant. Piece subclasses query the board with isFree, isEnnemy, isBlack
 * and isWhite while building move lists. BoardView records the selection here and calls movePiece
 * once the player picks a highlighted tile.
 */
package model;

public class Board
{
    /**
     * Type codes read by createPiece; BoardView also passes them to Custom3dModel.get.
     */
    public static final int PAWN = 0;
    public static final int ROOK = 1;
    public static final int KNIGHT = 2;
    public static final int BISHOP = 3;
    public static final int QUEEN = 4;
    public static final int KING = 5;
    private Piece[] pieces;
    private Position selected;

    public Board()
    {
        selected = null;
        pieces = new Piece[64];
        for (int i = 0; i < 64; ++i)
        {
            pieces[i] = null;
        }
        int y = 0;
        // color runs from WHITE (1) to BLACK (2), so the body runs exactly twice.
        for (int color = Piece.WHITE; color == Piece.WHITE || color == Piece.BLACK; ++color)
        {
            // White pawns start on row 2 and black pawns on row 7; the back rank then goes on row
            // 1 or row 8.
            if (color == Piece.WHITE)
            {
                y = 2;
            }
            else
            {
                y = 7;
            }
            for (int x = 1; x <= 8; ++x)
            {
                this.createPiece(x,y,color,Board.PAWN);
            }
            if (color == Piece.WHITE)
            {
                y = 1;
            }
            else
            {
                y = 8;
            }
            this.createPiece(1,y,color,Board.ROOK); 
            this.createPiece(2,y,color,Board.KNIGHT); 
            this.createPiece(3,y,color,Board.BISHOP); 
            // The queen goes on column 4 and the king on column 5 for both colors, matching
            // BoardView's layout.
            this.createPiece(4,y,color,Board.QUEEN); 
            this.createPiece(5,y,color,Board.KING); 
            this.createPiece(6,y,color,Board.BISHOP); 
            this.createPiece(7,y,color,Board.KNIGHT); 
            this.createPiece(8,y,color,Board.ROOK); 
        }
    }

    public void setPiece(Piece p)
    {
        // The slot comes from the piece's own position, and any piece already there is replaced.
        pieces[p.getPosition().getID()] = p;
    }

    public Piece getPiece(Position p)
    {
        return pieces[p.getID()];
    }
    public void createPiece(int x, int y, int color, int type)
    {
        switch(type)
        {
            case Board.ROOK:
                setPiece(new Rook(new Position(x,y),color));
                break;
            case Board.KNIGHT:
                setPiece(new Knight(new Position(x,y),color));
                break;
            case Board.BISHOP:
                setPiece(new Bishop(new Position(x,y),color));
                break;
            case Board.QUEEN:
                setPiece(new Queen(new Position(x,y),color));
                break;
            case Board.KING:
                setPiece(new King(new Position(x,y),color));
                break;
            // PAWN and any unknown type code both create a Pawn.
            default:
                setPiece(new Pawn(new Position(x,y),color));
                break;
        }
    }

    public Position getSelected()
    {
        return selected;
    }

    public Piece getSelectedPiece()
    {
        return getPiece(selected);
    }

    public void setSelected(Position p)
    {
        selected = p;
    }

    /**
     * o must hold a piece. A piece already on a is dropped by the overwrite in setPiece, which is
     * how captures leave the model. o is cleared only after that.
     */
    public void movePiece(Position o, Position a)
    {
        Piece p = getPiece(o);
        p.setPosition(a);
        setPiece(p);
        pieces[o.getID()] = null;
    }

    public boolean isFree(Position p)
    {
        return pieces[p.getID()] == null;
    }

    public boolean isBlack(Position p)
    {
        return !isFree(p) && pieces[p.getID()].getColor() == Piece.BLACK;
    }

    public boolean isWhite(Position p)
    {
        return !isFree(p) && pieces[p.getID()].getColor() == Piece.WHITE;
    }

    /**
     * origin must hold a piece; a free p gives false.
     */
    public boolean isEnnemy(Position p, Position origin)
    {
        return !isFree(p) && pieces[p.getID()].getColor() != pieces[origin.getID()].getColor();
    }

    public boolean isKing(Position p)
    {
        return !isFree(p) && pieces[p.getID()].getClass() == King.class;
    }

    public boolean isPawn(Position p)
    {
        // This is an exact class comparison, so isPawn gives false for Rook, Knight and Bishop
        // even though they extend Pawn.
        return !isFree(p) && pieces[p.getID()].getClass() == Pawn.class;
    }

}
