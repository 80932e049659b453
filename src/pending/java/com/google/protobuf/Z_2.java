package com.google.protobuf;

public class Z_2 {
}
