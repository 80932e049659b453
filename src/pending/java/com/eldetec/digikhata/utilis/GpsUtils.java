package com.eldetec.digikhata.utilis;

public class GpsUtils {
    public interface onGpsListener {}
}
