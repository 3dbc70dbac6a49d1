/*
 * Plain data holder with public boxed fields, so any value left unset reads as null.
 */
package startup;

/** The outcome of the scanner's camera start. */
public class StartResult {
    public Long textureId;
    public Double width;
    public Double height;
    public String naturalDeviceOrientation;
    public Boolean handlesCropAndRotation;
    public Integer sensorOrientation;
    public Integer currentTorchState;
    public Integer numberOfCameras;
    public Integer cameraDirection;
}
