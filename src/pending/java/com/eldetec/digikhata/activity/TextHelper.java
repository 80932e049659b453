package com.eldetec.digikhata.activity;

public class TextHelper {
}
