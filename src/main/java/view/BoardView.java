/*
 * Scene-graph side of the chess board: 64 tile boxes and up to 32 piece meshes, each kept in an
 * array indexed by Position.getID. The constructor lays them out in the same starting order as
 * Board. clickPiece records the selection in the model, paints tiles according to the piece's
 * moves and stores a state in each TileView. clickTile reads that state, moves any captured piece
 * to a graveyard beside the board, then moves the piece in Board and here. Both handlers rely on
 * the model and the view holding the same piece on each square.
 */
package view;

import java.util.ArrayList;

import javafx.scene.Group;
import javafx.scene.shape.Box;
import javafx.scene.shape.DrawMode;
import javafx.scene.shape.MeshView;
import javafx.scene.shape.TriangleMesh;

import model.Board;
import model.Piece;
import model.Position;

public class BoardView
{

    /**
     * Edge length of one tile in scene units; also the scale applied to piece meshes.
     */
    public static final int BOARD_SIZE = 16;
    /**
     * -7*16/2 = -56, so column 1 sits at -56 and column 8 at 16*7 - 56 = 56, centering the board
     * on 0.
     */
    public static final int CENTERED_ORIGIN = -7 * BOARD_SIZE / 2;
    // 3d FX objects
    private TileView[] tiles;
    private PieceView[] pieces;

    /**
     * Number of captured pieces of each color so far; each capture takes the next graveyard slot,
     * starting at 1.
     */
    private int black_death_count;
    private int white_death_count;

    public BoardView(Custom3dModel model, CustomMaterial material)
    {
        this.tiles = new TileView[64];
        for (int j = 1; j <= 8; j++)
        {
            for (int i = 1; i <= 8; i++)
            {
                this.createTile(i, j);
            }
        }
        // Materials and tile states are set before any click, so every tile starts in state 0.
        this.resetColor(material);
        this.pieces = new PieceView[64];
        for (int n = 0; n < 64; ++n)
        {
            this.pieces[n] = null;
        }
        int y = 0;
        // Two passes, white then black, using the same rows and column order as Board's
        // constructor.
        for (int color = Piece.WHITE; color == Piece.WHITE || color == Piece.BLACK; ++color)
        {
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
                this.createPiece(x, y, model.get(Board.PAWN), color, material);
            }
            if (color == Piece.WHITE)
            {
                y = 1;
            }
            else
            {
                y = 8;
            }
            this.createPiece(1, y, model.get(Board.ROOK), color, material);
            this.createPiece(2, y, model.get(Board.KNIGHT), color, material);
            this.createPiece(3, y, model.get(Board.BISHOP), color, material);
            this.createPiece(4, y, model.get(Board.QUEEN), color,material);
            this.createPiece(5, y, model.get(Board.KING), color,material);
            this.createPiece(6, y, model.get(Board.BISHOP), color,material);
            this.createPiece(7, y, model.get(Board.KNIGHT), color,material);
            this.createPiece(8, y, model.get(Board.ROOK), color,material);
        }
        this.black_death_count = 0;
        this.white_death_count = 0;
    }

    public void updateAllPieces()
    {
        for (int j = 1; j <= 8; j++)
        {
            for (int i = 1; i <= 8; i++)
            {
                this.updatePiece(new Position(i,j));
            }
        }
    }

    public void updatePiece(Position p)
    {
        int index = p.getID();
        if (this.getPiece(index) != null)
        {
            // Only X and Z change; the height stays as createPiece set it. Example: (3,1) goes to
            // X = 16*2 - 56 = -24 and Z = 16*0 - 56 = -56.
            getPieceObj(index).translateXProperty().set(BOARD_SIZE * (p.getX() - 1) + CENTERED_ORIGIN);
            getPieceObj(index).translateZProperty().set(BOARD_SIZE * (p.getY() - 1) + CENTERED_ORIGIN);
        }
    }

    public void updateGraveyardPiece(PieceView p)
    {
        int x = p.getPosition().getX();
        int y = p.getPosition().getY();
        // killPiece gives white pieces x = -1 and black pieces x = -2, so any x other than -1
        // lands on the black side.
        if (x == -1)
        {
            p.getObj().translateXProperty().set(-88);
            // Each slot is 16*0.65 = 10.4 further along Z. White slot 1 is at Z = -53.6 and slot 2
            // at -43.2, while black slots run the other way from 53.6.
            p.getObj().translateZProperty().set(y*BOARD_SIZE*0.65f -64);
        }
        else
        {
            p.getObj().translateXProperty().set(88);
            p.getObj().translateZProperty().set(-y*BOARD_SIZE*0.65f +64);
        }
        p.getObj().translateYProperty().set(-1);
    }

    private void createPiece(int x, int y, TriangleMesh mesh, int color, CustomMaterial material)
    {
        MeshView obj = new MeshView(mesh);
        obj.setDrawMode(DrawMode.FILL);
        if (color == Piece.WHITE)
        {
            obj.setMaterial(material.get(CustomMaterial.WHITE));
        }
        else
        {
            obj.setMaterial(material.get(CustomMaterial.BLACK));
        }
        obj.setScaleX(BOARD_SIZE);
        // Y and Z are negated for both colors. Black also negates X and Z again, which amounts to
        // a 180-degree turn about the vertical axis.
        obj.setScaleY(-BOARD_SIZE);
        obj.setScaleZ(-BOARD_SIZE);
        // JavaFX Y grows downward. Tiles are 8 high and centered on 0, so -5 puts the piece just
        // above their top face at -4.
        obj.translateYProperty().set(-5);
        if (color == Piece.BLACK)
        {
            obj.setScaleX(-obj.getScaleX());
            obj.setScaleZ(-obj.getScaleZ());
        }
        Position p = new Position(x, y);
        this.setPiece(new PieceView(obj, p, color));
        this.updatePiece(p);
    }

    public void createTile(int x, int y)
    {
        // The box is 16 wide, 8 high and 16 deep, and is placed with the same column and row
        // formula as updatePiece.
        Box box = new Box(BOARD_SIZE, BOARD_SIZE / 2f, BOARD_SIZE);
        box.translateXProperty().set(BOARD_SIZE * (x - 1) + CENTERED_ORIGIN);
        box.translateZProperty().set(BOARD_SIZE * (y - 1) + CENTERED_ORIGIN);
        this.setTile(new Position(x, y).getID(), new TileView(box, new Position(x, y)));
    }

    public TileView[] getTiles()
    {
        return this.tiles;
    }

    public TileView getTile(int p)
    {
        return this.tiles[p];
    }

    public Box getTileObj(int p)
    {
        return this.tiles[p].getObj();
    }

    public void setTile(int p, TileView tile)
    {
        this.tiles[p] = tile;
    }

    public PieceView[] getPieces()
    {
        return this.pieces;
    }

    public PieceView getPiece(int p)
    {
        return this.pieces[p];
    }

    public MeshView getPieceObj(int p)
    {
        return this.pieces[p].getObj();
    }

    public void setPiece(PieceView p)
    {
        // The slot comes from the view's own position, and any view already there is overwritten.
        this.pieces[p.getPosition().getID()] = p;
    }

    /**
     * n counts tiles row by row (j outer, i inner), so it must agree with the ID that
     * Position.getID gives each (i, j). (1,1) has an even sum and takes BOARDBLACK.
     */
    public void resetColor(CustomMaterial material)
    {
        int n = 0;
        for (int j = 1; j <= 8; ++j)
        {
            for (int i = 1; i <= 8; ++i)
            {
                if ((i + j) % 2 == 0)
                {
                    this.getTileObj(n).setMaterial(material.get(CustomMaterial.BOARDBLACK));
                    this.getTile(n).setState(0);
                }
                else
                {
                    this.getTileObj(n).setMaterial(material.get(CustomMaterial.BOARDWHITE));
                    this.getTile(n).setState(0);
                }
                n++;
            }
        }
    }

    /**
     * SELECTED to SPECIAL (2 to 5) set tile states 1 to 4; any other number sets state 0. The int
     * overload below changes only the material and leaves the state as it is.
     */
    public void setColor(CustomMaterial material, Position p, int mat_n)
    {
        this.getTileObj(p.getID()).setMaterial(material.get(mat_n));
        switch (mat_n)
        {
            case CustomMaterial.SELECTED:
                this.getTile(p.getID()).setState(1);
                break;
            case CustomMaterial.MOVABLE:
                this.getTile(p.getID()).setState(2);
                break;
            case CustomMaterial.ATTACK:
                this.getTile(p.getID()).setState(3);
                break;
            case CustomMaterial.SPECIAL:
                this.getTile(p.getID()).setState(4);
                break;
            default:
                this.getTile(p.getID()).setState(0);
                break;
        }
    }

    public void setColor(CustomMaterial material, int p, int mat_n)
    {
        this.getTileObj(p).setMaterial(material.get(mat_n));
    }

    public void clickPiece(CustomMaterial material, PieceView piece, Board model)
    {
        Position pos = piece.getPosition();
        // The model keeps the selection, and clickTile reads it back as the move origin.
        model.setSelected(pos);
        // Clears earlier highlights and states before the new set is painted.
        this.resetColor(material);
        this.setColor(material, pos, CustomMaterial.SELECTED);
        // The model must hold a piece at pos, looked up by the view piece's position; the view and
        // model boards must agree here.
        ArrayList<Position> option = model.getPiece(pos).getAvailableMoves(model);
        for (Position p : option)
        {
            if (model.isFree(p))
            {
                this.setColor(material, p, CustomMaterial.MOVABLE);
            }
            else if (model.isEnnemy(p, pos))
            {
                this.setColor(material, p, CustomMaterial.ATTACK);
            }
            else
            {
                this.setColor(material, p, CustomMaterial.SPECIAL);
            }
            // A pawn target on row 1 or 8 is repainted with SPECIAL (state 4), whatever was set
            // above.
            if (model.isPawn(pos) && (p.getY() == 8 || p.getY() == 1))
            {
                this.setColor(material, p, CustomMaterial.SPECIAL);
            }
        }
    }

    public void clickTile(CustomMaterial material, TileView tile, Board model)
    {
        // Tile states: 0 plain, 1 selected origin, 2 movable, 3 attack, 4 special.
        int n = tile.getState();
        Position o = model.getSelected();
        Position a = tile.getPosition();
        // Plain and selected tiles do nothing, so a click with no highlighted target leaves
        // everything as it is.
        if (n == 1 || n == 0)
        {

        }
        else
        {
            if (n == 3)
            {
                // The captured view is moved out before movePiece runs, because setPiece would
                // overwrite its array slot.
                this.killPiece(this.getPiece(a.getID()));
            }
            // A special tile can be empty (a pawn reaching row 1 or 8), so only an occupied one
            // counts as a capture.
            if (n == 4 && !model.isFree(a))
            {
                this.killPiece(this.getPiece(a.getID()));
            }
            // Model and view are moved in the same order with the same positions, which keeps the
            // arrays aligned. The selection is not cleared, but resetColor sets every state to 0,
            // so further tile clicks do nothing until a piece is clicked.
            model.movePiece(o, a);
            this.movePiece(o, a);
            this.resetColor(material);
        }
    }

    public void movePiece(Position o, Position a)
    {
        PieceView p = this.getPiece(o.getID());
        p.setPosition(a);
        this.setPiece(p);
        // The origin slot is cleared after setPiece so that it ends up empty.
        this.pieces[o.getID()] = null;
        this.updatePiece(a);
    }

    public void killPiece(PieceView p)
    {
        // The counter is raised first, so the first capture of each color takes slot 1.
        if (p.getColor() == Piece.WHITE)
        {
            ++this.white_death_count;
            // The array slot is left as it is; the move that follows in clickTile overwrites it.
            p.setPosition(new Position(-1, white_death_count));
        }
        else
        {
            ++this.black_death_count;
            p.setPosition(new Position(-2, black_death_count));
        }
        this.updateGraveyardPiece(p);
    }

    public void addAllToScene(Group root)
    {
        for (int n = 0; n < 64; ++n)
        {
            if (this.getTile(n) != null)
            {
                root.getChildren().addAll(this.getTileObj(n));
            }
            // Empty squares have no PieceView and are skipped. Captured pieces stay in the scene
            // because they are only moved to the graveyard.
            if (this.getPiece(n) != null)
            {
                root.getChildren().addAll(this.getPieceObj(n));
            }
        }
    }
}
