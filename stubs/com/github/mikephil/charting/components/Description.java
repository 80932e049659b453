// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart); the stand-in chart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
