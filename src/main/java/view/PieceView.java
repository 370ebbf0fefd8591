/*
 * Holds the 3D mesh drawn for one piece together with the board square it stands on and its colour
 * code; setPosition only records the new square and does not move the mesh.
 */
package view;

import javafx.scene.shape.MeshView;

import model.Position;

public class PieceView
{
    private MeshView obj;
    private Position position;
    private int color;

    public PieceView(MeshView obj, Position position, int color)
    {
        this.obj = obj;
        this.position = position;
        this.color = color;
    }

    public MeshView getObj()
    {
        return this.obj;
    }

    public Position getPosition()
    {
        return this.position;
    }

    public void setPosition(Position position)
    {
        this.position = position;
    }

    public int getColor()
    {
        return this.color;
    }
}
