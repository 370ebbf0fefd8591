/*
 * Starts the real application before each test, then drives it by firing mouse and scroll events
 * and reads the outcome back from the scene graph. Nodes are found by their translate coordinates,
 * tile state by each tile's diffuse colour, and the camera by its Z and the rotations on its
 * parent. Events, opening and closing all go through fx, which waits until the JavaFX thread has
 * run them, so each assertion sees the finished effect.
 */
package controller;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;
import javafx.scene.AmbientLight;
import javafx.scene.Camera;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.PointLight;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Box;
import javafx.scene.shape.MeshView;
import javafx.scene.transform.Rotate;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game through the scene that Main builds, as a user's mouse would.
 */
class MainTest
{
    private Stage stage;
    private Group root;

    @BeforeAll
    static void startToolkit()
    {
        Platform.startup(() -> {});
        // Without this, closing the only window in closeGame would let JavaFX exit, and the next
        // test could not open its stage.
        Platform.setImplicitExit(false);
    }

    /**
     * Runs task on the JavaFX application thread and blocks until it is done; an exception in the
     * task reaches the caller wrapped by f.get, so it fails the test.
     */
    static <T> T fx(Callable<T> task) throws Exception
    {
        FutureTask<T> f = new FutureTask<>(task);
        Platform.runLater(f);
        return f.get();
    }

    @BeforeEach
    void openGame() throws Exception
    {
        stage = fx(() -> {
            Stage s = new Stage();
            new Main().start(s);
            return s;
        });
        root = (Group) stage.getScene().getRoot();
    }

    @AfterEach
    void closeGame() throws Exception
    {
        fx(() -> {
            stage.close();
            return null;
        });
    }

    /**
     * The tile (a Box) or the piece (a MeshView) standing on square (x, y), or null.
     */
    <T extends Node> T at(Class<T> type, int x, int y)
    {
        for (Node n : root.getChildren())
        {
            // Square (x, y) sits at X = 16x - 72 and Z = 16y - 72, 16 units per square, so (4, 5)
            // is at X -8, Z 8; a piece sent to a graveyard at X -88 or 88 never matches.
            if (type.isInstance(n) && n.getTranslateX() == 16 * x - 72 && n.getTranslateZ() == 16 * y - 72)
            {
                return type.cast(n);
            }
        }
        return null;
    }

    Color color(int x, int y)
    {
        // The tests expect the two greys for plain tiles, LIGHTYELLOW for the selected tile,
        // LIGHTGREEN for a free target, RED for an opponent and CYAN where a king can be taken.
        return ((PhongMaterial) at(Box.class, x, y).getMaterial()).getDiffuseColor();
    }

    void click(Node n) throws Exception
    {
        fire(n, MouseEvent.MOUSE_CLICKED, 0, 0);
    }

    /**
     * Clicks the piece on (x, y), then the tile (tx, ty).
     */
    void play(int x, int y, int tx, int ty) throws Exception
    {
        click(at(MeshView.class, x, y));
        click(at(Box.class, tx, ty));
    }

    void fire(EventTarget target, EventType<MouseEvent> type, double x, double y) throws Exception
    {
        fx(() -> {
            Event.fireEvent(target, new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
    }

    void scroll(double deltaY) throws Exception
    {
        fx(() -> {
            Event.fireEvent(stage, new ScrollEvent(ScrollEvent.SCROLL, 0, 0, 0, 0, false, false, false, false, false, false, 0, deltaY, 0, deltaY, ScrollEvent.HorizontalTextScrollUnits.NONE, 0, ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null));
            return null;
        });
    }

    Camera camera()
    {
        return stage.getScene().getCamera();
    }

    double tilt()
    {
        return ((Rotate) camera().getParent().getTransforms().get(1)).getAngle();
    }

    @Test
    void startOpensTheLitBoardWithBothSidesOnTheDesk()
    {
        assertEquals("Chess3D - Alex Martin & Sam Dupont", stage.getTitle());
        assertTrue(stage.isShowing());
        assertTrue(stage.isMaximized());
        assertEquals(1, root.getChildren().stream().filter(n -> n instanceof AmbientLight).count());
        assertEquals(1, root.getChildren().stream().filter(n -> n instanceof PointLight).count());
        // 64 tiles plus the desk top make 65 boxes; 16 pieces a side make 32 meshes.
        assertEquals(65, root.getChildren().stream().filter(n -> n instanceof Box).count());
        assertEquals(32, root.getChildren().stream().filter(n -> n instanceof MeshView).count());
        for (int x = 1; x <= 8; ++x)
        {
            for (int y = 1; y <= 8; ++y)
            {
                // Squares whose coordinates sum to an even number are dark, so (1, 1) is grey 64
                // and (2, 1) grey 200.
                assertEquals((x + y) % 2 == 0 ? Color.grayRgb(64) : Color.grayRgb(200), color(x, y));
                MeshView piece = at(MeshView.class, x, y);
                assertEquals(y <= 2 || y >= 7, piece != null);
                if (piece != null)
                {
                    assertEquals(y <= 2 ? Color.WHITE : Color.BLACK, ((PhongMaterial) piece.getMaterial()).getDiffuseColor());
                }
            }
        }
    }

    @Test
    void draggingTurnsTheCameraWithTheTiltBetweenMinus90AndMinus18() throws Exception
    {
        // Dragging 10 pixels up raises the tilt 10 degrees to -35, so it starts at -45; 40 pixels
        // right turn the other rotation to 48.
        fire(stage.getScene(), MouseEvent.MOUSE_PRESSED, 300, 300);
        fire(stage.getScene(), MouseEvent.MOUSE_DRAGGED, 340, 290);
        assertEquals(-35, tilt());
        assertEquals(48, ((Rotate) camera().getParent().getTransforms().get(0)).getAngle());
        // Each drag counts from the previous event: 190 pixels up stop at -18, and the next 10
        // pixels down give -28 at once, with no overshoot remembered.
        fire(stage.getScene(), MouseEvent.MOUSE_DRAGGED, 300, 100);
        assertEquals(-18, tilt());
        fire(stage.getScene(), MouseEvent.MOUSE_DRAGGED, 300, 110);
        assertEquals(-28, tilt());
        fire(stage.getScene(), MouseEvent.MOUSE_DRAGGED, 300, 400);
        assertEquals(-90, tilt());
        fire(stage.getScene(), MouseEvent.MOUSE_DRAGGED, 300, 390);
        assertEquals(-80, tilt());
    }

    @Test
    void scrollingZoomsInStepsOfTenBetweenMinus400AndMinus100() throws Exception
    {
        // A deltaY of 40 moves the camera only ten units: from -130 to -120, then back to -130.
        scroll(40);
        assertEquals(-120, camera().getTranslateZ());
        scroll(-40);
        assertEquals(-130, camera().getTranslateZ());
        for (int i = 0; i < 10; ++i)
        {
            scroll(1);
        }
        assertEquals(-100, camera().getTranslateZ());
        for (int i = 0; i < 40; ++i)
        {
            scroll(-1);
        }
        assertEquals(-400, camera().getTranslateZ());
    }

    @Test
    void clickingAPiecePaintsItsTileAndTargetsAndAKnightPlaysThem() throws Exception
    {
        MeshView knight = at(MeshView.class, 2, 1);
        play(2, 1, 3, 3);
        play(3, 3, 4, 5);
        assertSame(knight, at(MeshView.class, 4, 5));
        click(knight);
        // From (4, 5) the knight reaches the black pawns on (3, 7) and (5, 7) and the free (3, 3);
        // (4, 6) is no knight target and stays dark.
        assertEquals(Color.LIGHTYELLOW, color(4, 5));
        assertEquals(Color.RED, color(3, 7));
        assertEquals(Color.RED, color(5, 7));
        assertEquals(Color.LIGHTGREEN, color(3, 3));
        assertEquals(Color.grayRgb(64), color(4, 6));

        // Selecting another piece first returns the old marks to their plain greys, then paints
        // the black pawn's tile and its square ahead.
        click(at(MeshView.class, 2, 7));
        assertEquals(Color.grayRgb(200), color(4, 5));
        assertEquals(Color.grayRgb(64), color(3, 7));
        assertEquals(Color.LIGHTYELLOW, color(2, 7));
        assertEquals(Color.LIGHTGREEN, color(2, 6));
    }

    @Test
    void clickingAGreenTileMovesThePiece() throws Exception
    {
        MeshView pawn = at(MeshView.class, 4, 2);
        play(4, 2, 4, 3);
        assertSame(pawn, at(MeshView.class, 4, 3));
        assertNull(at(MeshView.class, 4, 2));
        assertEquals(Color.grayRgb(200), color(4, 3));
        click(pawn);
        assertEquals(Color.LIGHTGREEN, color(4, 4));
    }

    @Test
    void clickingARedOrCyanTileSendsThePieceThereToItsColoursGraveyard() throws Exception
    {
        MeshView whitePawn = at(MeshView.class, 4, 2);
        MeshView whiteKing = at(MeshView.class, 5, 1);
        MeshView blackPawn = at(MeshView.class, 4, 7);
        // The black pawn walks from (5, 7) down to (5, 3), one square per move, then takes the
        // white pawn on (4, 2) diagonally.
        for (int y = 7; y > 3; --y)
        {
            play(5, y, 5, y - 1);
        }
        MeshView attacker = at(MeshView.class, 5, 3);
        play(5, 3, 4, 2);
        assertEquals(-88, whitePawn.getTranslateX());
        assertEquals(-53.6, whitePawn.getTranslateZ(), 1e-4);
        assertEquals(-1, whitePawn.getTranslateY());
        assertSame(attacker, at(MeshView.class, 4, 2));
        assertEquals(Color.grayRgb(64), color(4, 2));

        click(attacker);
        // Taking the king sends it to the same white graveyard, 10.4 units further along Z than
        // the first capture.
        assertEquals(Color.CYAN, color(5, 1));
        click(at(Box.class, 5, 1));
        assertEquals(-88, whiteKing.getTranslateX());
        assertEquals(-43.2, whiteKing.getTranslateZ(), 1e-4);
        assertSame(attacker, at(MeshView.class, 5, 1));

        for (int y = 2; y < 6; ++y)
        {
            play(3, y, 3, y + 1);
        }
        play(3, 6, 4, 7);
        assertEquals(88, blackPawn.getTranslateX());
        assertEquals(53.6, blackPawn.getTranslateZ(), 1e-4);
    }

    @Test
    void plainAndOwnTilesMoveNothing() throws Exception
    {
        MeshView pawn = at(MeshView.class, 4, 2);
        // Neither the piece's own tile nor a plain tile moves it; the pawn stays selected after
        // the plain click, as its target is still green.
        play(4, 2, 4, 2);
        assertSame(pawn, at(MeshView.class, 4, 2));
        play(4, 2, 4, 5);
        assertSame(pawn, at(MeshView.class, 4, 2));
        assertNull(at(MeshView.class, 4, 5));
        assertEquals(Color.LIGHTGREEN, color(4, 3));
    }
}
