package c8;

/** A camera identifier; two are equal when their ids are. */
public record l1_2(String id) implements e0.r_2 {
    public static e0.r_2 a(String cameraId, Object b, Object c) {
        return new l1_2(cameraId);
    }

    public String a() {
        return id;
    }
}
