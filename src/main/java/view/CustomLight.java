package view;

import javafx.scene.AmbientLight;
import javafx.scene.Group;
import javafx.scene.PointLight;
import javafx.scene.paint.Color;

public class CustomLight {
    
    private AmbientLight ambient;
    private PointLight point;
    
    public CustomLight(){
        // The ambient light keeps shaded sides visible; the point light above the board gives the
        // specular highlights that CustomMaterial sets.
        ambient = new AmbientLight(Color.rgb(110, 110, 110));
        point = new PointLight(Color.rgb(200, 200, 200));
        point.setTranslateY(-200);
        point.setTranslateZ(-100);
    }
    
    public void addAllToScene(Group root){
        root.getChildren().addAll(ambient, point);
    }
}
