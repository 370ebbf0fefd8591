package view;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import javafx.scene.shape.TriangleMesh;

public class Custom3dModel {
    
    /**
     * Indexed as Board's type codes: 0 pawn, 1 rook, 2 knight, 3 bishop, 4 queen, 5 king.
     */
    private static final String[] FILES = {"/pawn.obj", "/rook.obj", "/knight.obj", "/bishop.obj", "/queen.obj", "/king.obj"};
    private TriangleMesh[] meshes;
    
    public Custom3dModel(){
        meshes = new TriangleMesh[FILES.length];
        for(int i = 0; i < FILES.length; ++i)
            meshes[i] = load(FILES[i]);
    }
    
    public TriangleMesh get(int type){
        return meshes[type];
    }
    
    /**
     * Reads the vertex ("v x y z") and triangle ("f a b c", counted from 1) lines of a Wavefront
     * OBJ file; the mesh has no texture, so every corner takes the one texture coordinate 0.
     */
    private static TriangleMesh load(String name){
        TriangleMesh mesh = new TriangleMesh();
        mesh.getTexCoords().addAll(0, 0);
        try(BufferedReader in = new BufferedReader(new InputStreamReader(Custom3dModel.class.getResourceAsStream(name)))){
            String line;
            while((line = in.readLine()) != null){
                String[] w = line.trim().split("\\s+");
                if(w[0].equals("v"))
                    mesh.getPoints().addAll(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
                else if(w[0].equals("f"))
                    for(int i = 1; i <= 3; ++i)
                        mesh.getFaces().addAll(Integer.parseInt(w[i]) - 1, 0);
            }
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
        return mesh;
    }
}
