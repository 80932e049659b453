package com.eldetec.digikhata.utilis;

public class AdManagerPDF {
    public interface AdCompletionListener {}
    public interface AdCompletedListener extends AdCompletionListener {}
    public interface AdManagerListener extends AdCompletionListener {}
}
