package com.google.android.material.datepicker;

public class c_2 {
}
