package model;

/**
 * A square of the board: rows and columns run 1 to 8.
 */
public class Position
{
    private int x;
    private int y;

    public Position(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    /**
     * Counts squares row by row, from 0 at (1,1) to 63 at (8,8).
     */
    public int getID()
    {
        return (y - 1) * 8 + (x - 1);
    }

    public static boolean isCorrect(Position p)
    {
        return p.x >= 1 && p.x <= 8 && p.y >= 1 && p.y <= 8;
    }
}
