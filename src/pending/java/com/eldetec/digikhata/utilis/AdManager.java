package com.eldetec.digikhata.utilis;

public class AdManager {
}
