/*
 * Wraps a depth-buffered scene with the given antialiasing, a dark gray background and the
 * supplied camera, starting at 1 by 1 pixels.
 */
package view;

import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.SceneAntialiasing;
import javafx.scene.paint.Color;

public class CustomScene {
    
    private Scene scene;
    
    public CustomScene(Group group, PerspectiveCamera camera, SceneAntialiasing aasetting){
        
        scene = new Scene(group, 1, 1, true, aasetting);
        scene.setFill(Color.rgb(50, 50, 50));

        scene.setCamera(camera);
    }
    
    public Scene get(){
        return scene;
    }
}
