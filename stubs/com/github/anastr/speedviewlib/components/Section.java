// Stand-in for speedviewlib's Section (com.github.anastr:speedviewlib): a coloured band of the gauge, as fractions 0..1 of its arc.
package com.github.anastr.speedviewlib.components;

public class Section {
    public final float startOffset;
    public final float endOffset;
    public final int color;
    public final float width;

    public Section(float startOffset, float endOffset, int color, float width) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
    }
}
