/*
 * Builds the JavaFX window for the 3D chess game and connects the view to the model. start creates
 * the camera, scene, lights, desk and BoardView, adds their nodes to one root Group, and builds a
 * separate Board model. Click handlers on piece meshes and tile boxes pass each event to
 * BoardView, together with the shared material set and the Board, and BoardView keeps the two in
 * step. Camera drag goes through initMouseControl, and mouse-wheel scroll goes through
 * scrollCamera.
 */
package controller;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.SceneAntialiasing;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.stage.Stage;

import model.Board;

import view.BoardView;
import view.Custom3dModel;
import view.CustomCamera;
import view.CustomLight;
import view.CustomMaterial;
import view.CustomScene;
import view.Desk;
import view.PieceView;
import view.TileView;

public class Main extends Application
{
    @Override
    public void start(Stage primaryStage)
    {
        primaryStage.setMaximized(true);
        primaryStage.setTitle("Chess3D - Alex Martin & Sam Dupont");
        CustomCamera cameraLens = new CustomCamera(1, 600, 70);
        Group root = new Group();
        CustomScene chessScene = new CustomScene(root, cameraLens.getCamera(), SceneAntialiasing.BALANCED);
        CustomMaterial availableMaterial = new CustomMaterial();
        CustomLight ambientlight = new CustomLight();
        ambientlight.addAllToScene(root);
        Custom3dModel loadedModel = new Custom3dModel();
        Desk chessDesk = new Desk(availableMaterial);
        chessDesk.addAllToScene(root);
        BoardView chessBoard_View = new BoardView(loadedModel, availableMaterial);
        chessBoard_View.addAllToScene(root);
        Board chessBoard_Model = new Board();
        cameraLens.initMouseControl(chessScene.get());
        primaryStage.addEventHandler(ScrollEvent.SCROLL, e -> cameraLens.scrollCamera(e.getDeltaY()));
        // Handlers go only on squares that hold a PieceView at start. Each handler captures its
        // PieceView object, so it keeps working after that piece moves.
        for (int n = 0; n < 64; ++n)
        {
            PieceView p = chessBoard_View.getPiece(n);
            if (p != null)
            {
                p.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent e) -> chessBoard_View.clickPiece(availableMaterial, p, chessBoard_Model));
            }
        }
        for (int n = 0; n < 64; ++n)
        {
            TileView t = chessBoard_View.getTile(n);
            // Every tile gets a handler, and clickTile decides from the tile's state whether
            // anything happens.
            t.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent e) -> chessBoard_View.clickTile(availableMaterial, t, chessBoard_Model));
        }

        primaryStage.setScene(chessScene.get());
        primaryStage.show();
    }

    public static void main(String[] args)
    {
        // Command-line arguments are not passed on to launch.
        launch(new String[0]);
    }
}
