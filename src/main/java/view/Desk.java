package view;

import javafx.scene.Group;
import javafx.scene.shape.Box;

public class Desk {
    
    private Box top;
    
    public Desk(CustomMaterial material){
        // The top face lies at Y = -1, where BoardView puts captured pieces, and it is wide enough
        // for both graveyards (X = -88 and 88, Z up to about 103 either way) around the board.
        top = new Box(220, 10, 240);
        top.setTranslateY(4);
        top.setMaterial(material.get(CustomMaterial.WOOD));
    }
    
    public void addAllToScene(Group root){
        root.getChildren().add(top);
    }
}
