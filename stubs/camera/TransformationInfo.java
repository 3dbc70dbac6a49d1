// Stands in for the camera stream's crop and rotation data.
package camera;

public class TransformationInfo {
    public final int rotationDegrees;

    public TransformationInfo(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
