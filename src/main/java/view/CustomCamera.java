/*
 * Builds a perspective camera that orbits the origin inside a group and drives it from the mouse
 * and the scroll wheel. initMouseControl puts rotations on the group and binds them to two angle
 * properties. Its press and drag handlers update those angles, while scrollCamera moves the camera
 * itself along z.
 */
package view;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.transform.Rotate;

public class CustomCamera {
    
    private PerspectiveCamera camera;
    private Group group;
    /**
     * Pointer position and angles captured at press time; each drag is measured against them, not
     * against the previous drag event.
     */
    private double anchorX;
    private double anchorY;
    private double anchorAngleX;
    private double anchorAngleY;
    private static final double SCROLL_SPEED = 10;
    private DoubleProperty angleX;
    private DoubleProperty angleY;
    
    public CustomCamera(int nearClip, int farClip, int fov){
        
        camera = new PerspectiveCamera(true);
        camera.setFieldOfView(fov);
        camera.setTranslateX(0);
        camera.setTranslateY(0);
        camera.setTranslateZ(-130);
        camera.setNearClip(nearClip);
        camera.setFarClip(farClip);
        group = new Group(camera);
        group.setTranslateY(20);
        // Pitch and yaw in degrees; the rotations bound to them in initMouseControl start at these
        // values, overriding the -25 given to the x rotation.
        angleX = new SimpleDoubleProperty(-45);
        angleY = new SimpleDoubleProperty(8);
    }
    
    public Group getGroup(){
        return group;
    }
    
    public PerspectiveCamera getCamera(){
        return camera;
    }
    
    public void initMouseControl(Scene scene){
        
        Rotate xRotate;
        Rotate yRotate;
        
        group.getTransforms().addAll(yRotate = new Rotate(0, Rotate.Y_AXIS), xRotate = new Rotate( -25, Rotate.X_AXIS));
        
        xRotate.angleProperty().bind(angleX);
        yRotate.angleProperty().bind(angleY);
        
        scene.setOnMousePressed(event ->{
            anchorX = event.getSceneX();
            anchorY = event.getSceneY();
            anchorAngleX = angleX.get();
            anchorAngleY = angleY.get();
        });
        
        // limits for the vertical tilt of the camera
        final int min = -90;
        final int max = -18;
        
        scene.setOnMouseDragged(event -> {
            angleX.set(anchorAngleX + (anchorY - event.getSceneY()));
            angleY.set(anchorAngleY - (anchorX - event.getSceneX()));
            
            // On hitting a limit, the anchor moves to the current point so that reversing the drag
            // turns the camera at once; for example, anchor -20 and a 10 pixel upward drag give
            // -10, which is clamped to -18.
            if(angleX.get() > max){
                angleX.set(max);
                anchorY = event.getSceneY();
                anchorAngleX = angleX.get();
            }
            
            if(angleX.get() < min){
                angleX.set(min);
                 anchorY = event.getSceneY();
                anchorAngleX = angleX.get();
            }
            
        });
    }
    
    public void scrollCamera(double deltaY){
        double z = camera.getTranslateZ();
            
        // Each step is 10 units; starting from -130, zooming in stops at -100 and zooming out
        // stops at -400.
        if(deltaY > 0){
            if(z < -100)
                camera.setTranslateZ(z + SCROLL_SPEED);
        }else{
            if(z > -400)
                camera.setTranslateZ(z - SCROLL_SPEED);
        }
    }
}
