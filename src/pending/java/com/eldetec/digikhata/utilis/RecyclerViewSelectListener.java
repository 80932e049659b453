package com.eldetec.digikhata.utilis;

public class RecyclerViewSelectListener {
    public interface OnItemClickListener {}
}
