package com.google.common.io;

public class b_2 {
}
