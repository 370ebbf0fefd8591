/*
 * Holds one board tile's box and its square, plus a state code that starts at 0, plain; setState
 * only stores the code and does not repaint the box.
 */
package view;

import javafx.scene.shape.Box;

import model.Position;

public class TileView
{
    private Box obj;
    private Position position;
    /**
     * 0 plain, 1 selected, 2 free target, 3 opponent target, 4 special target.
     */
    private int state;

    public TileView(Box obj, Position position)
    {
        this.obj = obj;
        this.position = position;
        this.state = 0;
    }

    public Box getObj()
    {
        return this.obj;
    }

    public Position getPosition()
    {
        return this.position;
    }

    public int getState()
    {
        return this.state;
    }

    public void setState(int state)
    {
        this.state = state;
    }
}
