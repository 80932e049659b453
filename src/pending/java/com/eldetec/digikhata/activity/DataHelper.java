package com.eldetec.digikhata.activity;

public class DataHelper {
}
